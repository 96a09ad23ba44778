// The native side of OpencvNative (libnative_code.so). Every function works in place on the Mats
// whose addresses it gets: they may be submat windows, so results are written into them and they
// are never reallocated. An OpenCV error comes back to Java as a CvException.
#include <jni.h>
#include <opencv2/core.hpp>
#include <opencv2/features2d.hpp>
#include <opencv2/imgproc.hpp>

#include "app_talritra_armorking_canny_OpencvNative.h"

#include <vector>

typedef std::vector<std::vector<cv::Point> > Contours;

template <typename Body>
static void guarded(JNIEnv *env, Body body) {
    try {
        body();
    } catch (const std::exception &e) {
        jclass cvException = env->FindClass("org/opencv/core/CvException");
        if (cvException != nullptr) {
            env->ThrowNew(cvException, e.what());
        }
    }
}

static cv::Mat &mat(jlong address) {
    return *reinterpret_cast<cv::Mat *>(address);
}

static cv::Mat toGray(const cv::Mat &image) {
    cv::Mat gray;
    if (image.channels() == 1) {
        gray = image.clone();
    } else {
        cv::cvtColor(image, gray, image.channels() == 4 ? cv::COLOR_RGBA2GRAY : cv::COLOR_RGB2GRAY);
    }
    return gray;
}

// A fully saturated colour whose hue steps round the rainbow with index.
static cv::Scalar rainbow(size_t index) {
    cv::Mat hsv(1, 1, CV_8UC3, cv::Scalar((index * 25) % 180, 255, 255)), rgb;
    cv::cvtColor(hsv, rgb, cv::COLOR_HSV2RGB);
    cv::Vec3b c = rgb.at<cv::Vec3b>(0, 0);
    return cv::Scalar(c[0], c[1], c[2], 255);
}

static Contours findContours(const cv::Mat &binary) {
    Contours contours;
    cv::findContours(binary.clone(), contours, cv::RETR_LIST, cv::CHAIN_APPROX_NONE);
    return contours;
}

static void drawHull(cv::Mat &image, const std::vector<cv::Point> &contour, const cv::Scalar &color) {
    std::vector<cv::Point> hull;
    cv::convexHull(contour, hull);
    cv::polylines(image, hull, true, color, 2);
}

static void drawCircle(cv::Mat &image, const std::vector<cv::Point> &contour, const cv::Scalar &color) {
    cv::Point2f centre;
    float radius;
    cv::minEnclosingCircle(contour, centre, radius);
    cv::circle(image, centre, cvRound(radius), color, 2);
}

static void drawSquare(cv::Mat &image, const std::vector<cv::Point> &contour, const cv::Scalar &color) {
    cv::rectangle(image, cv::boundingRect(contour), color, 2);
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_Morph(JNIEnv *env, jclass, jlong image) {
    guarded(env, [&] {
        cv::Mat dilated;
        cv::morphologyEx(mat(image), dilated, cv::MORPH_DILATE,
                         cv::getStructuringElement(cv::MORPH_ELLIPSE, cv::Size(5, 5)));
        dilated.copyTo(mat(image));
    });
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_Erosion(JNIEnv *env, jclass, jlong image) {
    guarded(env, [&] {
        cv::Mat eroded;
        cv::erode(mat(image), eroded, cv::getStructuringElement(cv::MORPH_RECT, cv::Size(5, 5)));
        eroded.copyTo(mat(image));
    });
}

// variant: 0 rainbow contours, 1 hulls, 2 enclosing circles, 3 bounding rectangles, 4 a mix of
// those shapes, 5 fitted ellipses. level is the threshold that separates the shapes.
JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_ShowContour(JNIEnv *env, jclass, jlong input,
                                                                                 jlong colored, jint variant,
                                                                                 jint level) {
    guarded(env, [&] {
        cv::Mat binary;
        cv::threshold(toGray(mat(input)), binary, level, 255, cv::THRESH_BINARY);
        Contours contours = findContours(binary);
        cv::Mat &image = mat(colored);
        for (size_t i = 0; i < contours.size(); i++) {
            cv::Scalar color = rainbow(i);
            switch (variant == 4 ? 1 + i % 3 : variant) {
                case 0: cv::drawContours(image, contours, (int) i, color, 2); break;
                case 1: drawHull(image, contours[i], color); break;
                case 2: drawCircle(image, contours[i], color); break;
                case 3: drawSquare(image, contours[i], color); break;
                case 5:
                    if (contours[i].size() >= 5) {
                        cv::ellipse(image, cv::fitEllipse(contours[i]), color, 2);
                    }
                    break;
            }
        }
    });
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_Hull(JNIEnv *env, jclass, jlong image) {
    guarded(env, [&] {
        cv::Mat binary;
        cv::threshold(toGray(mat(image)), binary, 0, 255, cv::THRESH_BINARY | cv::THRESH_OTSU);
        Contours contours = findContours(binary);
        for (size_t i = 0; i < contours.size(); i++) {
            drawHull(mat(image), contours[i], rainbow(i));
        }
    });
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_HoughLine(JNIEnv *env, jclass, jlong image) {
    guarded(env, [&] {
        cv::Mat edges;
        cv::Canny(toGray(mat(image)), edges, 50, 150);
        std::vector<cv::Vec4i> lines;
        cv::HoughLinesP(edges, lines, 1, CV_PI / 180, 50, 30, 10);
        for (const cv::Vec4i &l : lines) {
            cv::line(mat(image), cv::Point(l[0], l[1]), cv::Point(l[2], l[3]), cv::Scalar(255, 0, 0, 255), 2);
        }
    });
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_FindFeatures(JNIEnv *env, jclass,
                                                                                  jlong matAddrSource,
                                                                                  jlong matAddrOut) {
    guarded(env, [&] {
        std::vector<cv::KeyPoint> points;
        cv::FAST(toGray(mat(matAddrSource)), points, 20);
        for (const cv::KeyPoint &p : points) {
            cv::circle(mat(matAddrOut), p.pt, 5, cv::Scalar(255, 0, 0, 255));
        }
    });
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_FilterContour(JNIEnv *env, jclass, jlong image,
                                                                                   jlong image1) {
    guarded(env, [&] {
        Contours contours = findContours(mat(image));
        for (size_t i = 0; i < contours.size(); i++) {
            cv::drawContours(mat(image1), contours, (int) i, rainbow(i), 2);
        }
    });
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_CannyRainbow(JNIEnv *env, jclass, jlong image,
                                                                                  jlong image1) {
    guarded(env, [&] {
        cv::Mat &edges = mat(image), &target = mat(image1);
        cv::Mat hsv(target.size(), CV_8UC3, cv::Scalar(0, 255, 255)), colors;
        for (int x = 0; x < hsv.cols; x++) {
            hsv.col(x).setTo(cv::Scalar(x * 180 / hsv.cols, 255, 255));
        }
        cv::cvtColor(hsv, colors, cv::COLOR_HSV2RGB, target.channels() == 4 ? 4 : 3);
        if (target.channels() == 1) {
            cv::cvtColor(colors, colors, cv::COLOR_RGB2GRAY);
        }
        colors.copyTo(target, edges);
    });
}

JNIEXPORT void JNICALL Java_app_talritra_armorking_canny_OpencvNative_CannyContour(JNIEnv *env, jclass, jlong image) {
    guarded(env, [&] {
        cv::Mat &edges = mat(image);
        Contours contours = findContours(edges);
        cv::Mat drawn = cv::Mat::zeros(edges.size(), edges.type());
        cv::drawContours(drawn, contours, -1, cv::Scalar::all(255), 2);
        drawn.copyTo(edges);
    });
}
