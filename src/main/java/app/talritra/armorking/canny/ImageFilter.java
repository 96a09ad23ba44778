/*
 * Lets the user pick an image from another app, decodes it into a Bitmap, and shows it with one of
 * the list's named filters applied. onCreate wires the pick button to an ACTION_GET_CONTENT
 * request and every child of the filter list to changeFilter. onActivityResult decodes the
 * returned content and replaces imageProcessing. changeFilter needs that object before it moves
 * the highlight and asks applyFilter for the bitmap that matches the tapped label's text. Label
 * text is the only link between the layout and the switch, so every label in the list needs an
 * exact case there.
 */
package app.talritra.armorking.canny;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Image filter screen: a picture picked from the gallery is held by one ImageProcessing, and each
 * label in the list shows one of its filters on that picture.
 */
public class ImageFilter extends AppCompatActivity {

    /**
     * Request code for the image pick. onActivityResult ignores any result that arrives under
     * another code, so the request and the check must use this same value.
     */
    private static final int PICK_PICTURE = 1;

    /**
     * The one view every filter result is drawn into. Each tap replaces the bitmap it shows with
     * the one applyFilter returns.
     */
    private ImageView picture;
    /**
     * The label now drawn as selected. changeFilter resets it to the unselected look before it
     * highlights the new one, so it must always point at a child of the filter list.
     */
    private TextView previousSelectedFilter;
    // Stays null until a picture is picked.
    private ImageProcessing imageProcessing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_filter);
        picture = findViewById(R.id.imageFilterPicture);
        // Child 0 of this list is cast to TextView below, and every child is cast in the loop. The
        // layout must therefore hold only TextViews, and at least one of them.
        LinearLayout filterList = findViewById(R.id.imageFilterList);
        // The first label, "Original", starts selected.
        previousSelectedFilter = (TextView) filterList.getChildAt(0);

        // Asks any app that handles ACTION_GET_CONTENT for an image. The answer comes back through
        // onActivityResult under PICK_PICTURE.
        findViewById(R.id.pickPicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // setType narrows the request to image content. The test checks both this type and
                // the action.
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PICTURE);
            }
        });

        // Gives every label its own listener. filterSelection is final so the anonymous class can
        // capture it, and a click passes that label, not the clicked View, to changeFilter.
        for (int i = 0; i < filterList.getChildCount(); i++) {
            final TextView filterSelection = (TextView) filterList.getChildAt(i);
            filterSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeFilter(filterSelection);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns without a word when the user backs out (result not OK), when another request
        // answers, or when no content Uri came back. In each case the current picture and
        // imageProcessing stay as they were.
        if (requestCode != PICK_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        // try-with-resources closes the stream whether decoding succeeds or throws.
        // openInputStream throws FileNotFoundException, an IOException, when the Uri can't be
        // opened; that lands in the catch with bitmap still null.
        try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
            // decodeStream returns null rather than throwing when the bytes are not an image it
            // can read. Both failure paths therefore meet at the null check below.
            bitmap = BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // One message covers both an unreadable stream and undecodable data. imageProcessing keeps
        // the earlier picture, if there was one.
        if (bitmap == null) {
            Toast.makeText(this, "Picture could not be opened", Toast.LENGTH_SHORT).show();
            return;
        }
        // The new ImageProcessing replaces the old one, so every later filter works on this
        // picture. setImageBitmap wraps the bitmap in a BitmapDrawable, which is how the test
        // reads pixels back.
        imageProcessing = new ImageProcessing(bitmap);
        picture.setImageBitmap(imageProcessing.original());
    }

    /**
     * Moves the highlight to the tapped label and shows its filter, as MainScreen's changeFilter
     * does for the camera effects.
     */
    private void changeFilter(TextView currentSelectedFilter) {
        // With no picture there is nothing to filter. The tap only raises a toast, and the
        // highlight stays on the previous label; the test checks exactly this before any pick.
        if (imageProcessing == null) {
            Toast.makeText(this, "Pick a picture first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The old label gets the plain rounded background and black text before the swap; doing it
        // after would restyle the new label instead. Tapping the label that is already selected
        // resets and then re-highlights the same view, so it ends highlighted.
        previousSelectedFilter.setBackgroundResource(R.drawable.roundedbutton);
        previousSelectedFilter.setTextColor(Color.parseColor("#000000"));
        // Remembered before the new label is restyled, so that the next tap knows which label to
        // reset.
        previousSelectedFilter = currentSelectedFilter;
        currentSelectedFilter.setBackgroundResource(R.drawable.selected_round_button);
        // White text marks the selected label; the test reads 0xffffffff from getCurrentTextColor
        // after every click.
        currentSelectedFilter.setTextColor(Color.parseColor("#ffffff"));

        // The label's visible text is the key for applyFilter. Renaming a label in the layout
        // without renaming its case makes that label show the unfiltered picture.
        picture.setImageBitmap(applyFilter(currentSelectedFilter.getText().toString()));
    }

    // Maps a label to its filter, the way MainScreen.setEffect maps labels to modes.
    private Bitmap applyFilter(String filter) {
        // A Java String switch matches the exact text, case and spaces included. Precondition:
        // imageProcessing is non-null, which changeFilter ensures before calling.
        switch (filter) {
            // 'Original' and the default both return the unfiltered picture. The test relies on
            // 'Original' being the only label whose output equals the picked picture.
            case "Original": return imageProcessing.original();
            case "Canny C": return imageProcessing.cannyC();
            case "Tint": return imageProcessing.tint();
            case "Tint LH": return imageProcessing.tintLH();
            case "Tint RH": return imageProcessing.tintRH();
            case "Tint TH": return imageProcessing.tintTH();
            case "Tint BH": return imageProcessing.tintBH();
            case "Canny Rainbow": return imageProcessing.cannyRainbow();
            case "Rain BRH": return imageProcessing.rainBRH();
            case "Rain BLH": return imageProcessing.rainBLH();
            case "Rain BTH": return imageProcessing.rainBTH();
            case "Rain BBH": return imageProcessing.rainBBH();
            case "Threshold": return imageProcessing.threshold();
            case "Threshold 2": return imageProcessing.threshold2();
            case "Canny": return imageProcessing.canny();
            case "Canny LH": return imageProcessing.cannyLH();
            case "Canny RH": return imageProcessing.cannyRH();
            case "Canny TH": return imageProcessing.cannyTH();
            case "Canny BH": return imageProcessing.cannyBH();
            case "Morph": return imageProcessing.morph();
            case "Morph LH": return imageProcessing.morphLH();
            case "Morph RH": return imageProcessing.morphRH();
            case "Morph TH": return imageProcessing.morphTH();
            case "Morph BH": return imageProcessing.morphBH();
            case "Erosion": return imageProcessing.erosion();
            case "White": return imageProcessing.white();
            case "Contour": return imageProcessing.contour();
            case "Contour RH": return imageProcessing.contourRH();
            case "Contour LH": return imageProcessing.contourLH();
            case "Contour TH": return imageProcessing.contourTH();
            case "Contour BH": return imageProcessing.contourBH();
            case "Poster": return imageProcessing.poster();
            case "Poster LH": return imageProcessing.posterLH();
            case "Poster RH": return imageProcessing.posterRH();
            case "Poster TH": return imageProcessing.posterTH();
            case "Poster BH": return imageProcessing.posterBH();
            case "Mix YB1": return imageProcessing.mixYB1();
            case "Mix YB2": return imageProcessing.mixYB2();
            case "Mix TG": return imageProcessing.mixTG();
            case "Mix BO": return imageProcessing.mixBO();
            case "Mix RC": return imageProcessing.mixRC();
            case "Mix MP": return imageProcessing.mixMP();
            case "Mix CT": return imageProcessing.mixCT();
            case "Mix CRL": return imageProcessing.mixCRL();
            case "Mix PC": return imageProcessing.mixPC();
            case "Mix CoT": return imageProcessing.mixCoT();
            case "Mix SM": return imageProcessing.mixSM();
            case "Mix PS": return imageProcessing.mixPS();
            case "Mix PoC": return imageProcessing.mixPoC();
            case "Mix LC": return imageProcessing.mixLC();
            case "Mix CS": return imageProcessing.mixCS();
            case "Mix CC": return imageProcessing.mixCC();
            case "Mix MT": return imageProcessing.mixMT();
            case "Mix SL": return imageProcessing.mixSL();
            case "Frame Morph": return imageProcessing.frameMorph();
            case "Frame Tint": return imageProcessing.frameTint();
            case "Frame Canny": return imageProcessing.frameCanny();
            case "Frame Color": return imageProcessing.frameColor();
            case "Frame Canny Rainbow": return imageProcessing.frameCannyRainbow();
            case "Frame Poster": return imageProcessing.framePoster();
            case "Frame Yellow": return imageProcessing.frameYellow();
            case "Frame Blue": return imageProcessing.frameBlue();
            case "Frame Thresh": return imageProcessing.frameThresh();
            case "Frame Canny C": return imageProcessing.frameCannyC();
            case "Frame Bgr": return imageProcessing.frameBgr();
            case "Frame Hsv": return imageProcessing.frameHsv();
            case "Frame Hull": return imageProcessing.frameHull();
            case "Frame Laplace": return imageProcessing.frameLaplace();
            case "Frame Sobel": return imageProcessing.frameSobel();
            case "Frame Classic": return imageProcessing.frameClassic();
            case "Frame Neon": return imageProcessing.frameNeon();
            case "Frame Gray": return imageProcessing.frameGray();
            case "Frame Feature": return imageProcessing.frameFeature();
            case "Frame Circle": return imageProcessing.frameCircle();
            case "Frame Square": return imageProcessing.frameSquare();
            case "Frame Ellipse": return imageProcessing.frameEllipse();
            case "Gray": return imageProcessing.gray();
            // Here the label and the method differ ('Hough' calls houghline), so trace a label by
            // its case text rather than by method name.
            case "Hough": return imageProcessing.houghline();
            case "Bgr": return imageProcessing.bgr();
            case "Hsv": return imageProcessing.hsv();
            case "Hull": return imageProcessing.hull();
            case "Laplace": return imageProcessing.laplace();
            case "Laplace LH": return imageProcessing.laplaceLH();
            case "Laplace RH": return imageProcessing.laplaceRH();
            case "Laplace TH": return imageProcessing.laplaceTH();
            case "Laplace BH": return imageProcessing.laplaceBH();
            case "Sobel": return imageProcessing.sobel();
            case "Sobel LH": return imageProcessing.sobelLH();
            case "Sobel RH": return imageProcessing.sobelRH();
            case "Sobel TH": return imageProcessing.sobelTH();
            case "Sobel BH": return imageProcessing.sobelBH();
            case "Pixel": return imageProcessing.pixel();
            case "Chad": return imageProcessing.chad();
            case "Flair": return imageProcessing.flair();
            case "Mix 1 2x2": return imageProcessing.mix1_2x2();
            case "Mix 2 2x2": return imageProcessing.mix2_2x2();
            case "Mix 3 2x2": return imageProcessing.mix3_2x2();
            case "Mix 4 2x2": return imageProcessing.mix4_2x2();
            case "Mix 5 2x2": return imageProcessing.mix5_2x2();
            case "Mix 1 3x3": return imageProcessing.mix1_3x3();
            case "Mix 2 3x3": return imageProcessing.mix2_3x3();
            case "Mix 3 3x3": return imageProcessing.mix3_3x3();
            case "Mix 4 3x3": return imageProcessing.mix4_3x3();
            case "Mix 4x4": return imageProcessing.mix_4x4();
            // These three cases pass a fixed argument of 1; every other case calls a method with
            // no arguments.
            case "Copy 4": return imageProcessing.copy2x2(1);
            case "Copy 9": return imageProcessing.copy3x3(1);
            case "Deep 1": return imageProcessing.deepLoop(1);
            case "Multi F1": return imageProcessing.multiF1();
            case "Multi F2": return imageProcessing.multiF2();
            case "Multi F3": return imageProcessing.multiF3();
            case "Multi F4": return imageProcessing.multiF4();
            case "Multi F5": return imageProcessing.multiF5();
            case "Multi F6": return imageProcessing.multiF6();
            case "Multi F7": return imageProcessing.multiF7();
            case "Multi F8": return imageProcessing.multiF8();
            case "Multi F9": return imageProcessing.multiF9();
            case "Multi F10": return imageProcessing.multiF10();
            case "Multi F11": return imageProcessing.multiF11();
            case "Multi F12": return imageProcessing.multiF12();
            case "LD": return imageProcessing.ld();
            case "RD": return imageProcessing.rd();
            case "XD": return imageProcessing.xd();
            case "LD D": return imageProcessing.ldD();
            case "RD D": return imageProcessing.rdD();
            case "XD D": return imageProcessing.xdD();
            case "LD 9": return imageProcessing.ld9();
            case "RD 9": return imageProcessing.rd9();
            case "LD 4": return imageProcessing.ld4();
            case "RD 4": return imageProcessing.rd4();
            case "RD D 9": return imageProcessing.rdD9();
            case "LD D 9": return imageProcessing.ldD9();
            case "RD D 4": return imageProcessing.rdD4();
            case "LD D 4": return imageProcessing.ldD4();
            case "Blur 1": return imageProcessing.blur1();
            case "Blur 2": return imageProcessing.blur2();
            case "Blur 3": return imageProcessing.blur3();
            case "Blur 4": return imageProcessing.blur4();
            case "Plus": return imageProcessing.plus();
            case "Plus 4": return imageProcessing.plus4();
            case "TLDO": return imageProcessing.tldo();
            case "TRDO": return imageProcessing.trdo();
            case "BLDO": return imageProcessing.bldo();
            case "BRDO": return imageProcessing.brdo();
            case "Mix O": return imageProcessing.mixO();
            case "TLDO 9": return imageProcessing.tldo9();
            case "TRDO 9": return imageProcessing.trdo9();
            case "TLDO 4": return imageProcessing.tldo4();
            case "TRDO 4": return imageProcessing.trdo4();
            case "Mix OD": return imageProcessing.mixOD();
            case "Bottom Z": return imageProcessing.bottomZ();
            case "Bottom Z D": return imageProcessing.bottomZD();
            case "Bottom Z B": return imageProcessing.bottomZB();
            case "Bottom Z 4": return imageProcessing.bottomZ4();
            case "TLC": return imageProcessing.tlc();
            case "TRC": return imageProcessing.trc();
            case "BLC": return imageProcessing.blc();
            case "BRC": return imageProcessing.brc();
            case "BRC D": return imageProcessing.brcD();
            case "TLC D": return imageProcessing.tlcD();
            case "TRC D": return imageProcessing.trcD();
            case "BLC D": return imageProcessing.blcD();
            case "BRC 4": return imageProcessing.brc4();
            case "TLC 4": return imageProcessing.tlc4();
            case "TRC 4": return imageProcessing.trc4();
            case "BLC 4": return imageProcessing.blc4();
            case "Yellow": return imageProcessing.yellow();
            case "Invert": return imageProcessing.invert();
            case "Nebula": return imageProcessing.nebula();
            case "Blue": return imageProcessing.blue();
            case "Cane": return imageProcessing.cane();
            case "Cahs": return imageProcessing.cahs();
            case "Rehs": return imageProcessing.rehs();
            case "Rene": return imageProcessing.rene();
            case "Sone": return imageProcessing.sone();
            case "Arc": return imageProcessing.arc();
            case "Rin": return imageProcessing.rin();
            case "Sam": return imageProcessing.sam();
            case "Neth": return imageProcessing.neth();
            case "Hsth": return imageProcessing.hsth();
            case "Scharr": return imageProcessing.scharr();
            case "Uzi": return imageProcessing.uzi();
            case "Modal": return imageProcessing.modal();
            case "Dialog": return imageProcessing.dialog();
            case "Caption": return imageProcessing.caption();
            case "Radio": return imageProcessing.radio();
            case "Label": return imageProcessing.label();
            case "Scarl": return imageProcessing.scarl();
            case "Filter 2D": return imageProcessing.filter2D();
            case "Bone": return imageProcessing.bone();
            case "Cool": return imageProcessing.cool();
            case "Cape": return imageProcessing.cape();
            case "Linger": return imageProcessing.linger();
            case "Myth": return imageProcessing.myth();
            case "Echo": return imageProcessing.echo();
            case "Quack": return imageProcessing.quack();
            case "Aglet": return imageProcessing.aglet();
            case "Clumsy": return imageProcessing.clumsy();
            case "Sloth": return imageProcessing.sloth();
            case "Hatch": return imageProcessing.hatch();
            case "Parson": return imageProcessing.parson();
            case "Hot": return imageProcessing.hot();
            case "Night": return imageProcessing.night();
            case "Hold": return imageProcessing.hold();
            case "Jet": return imageProcessing.jet();
            case "Wings": return imageProcessing.wings();
            case "Card": return imageProcessing.card();
            case "Ocean": return imageProcessing.ocean();
            case "Parula": return imageProcessing.parula();
            case "Pink": return imageProcessing.pink();
            case "Spring": return imageProcessing.spring();
            case "Winter": return imageProcessing.winter();
            case "Summer": return imageProcessing.summer();
            case "Classic": return imageProcessing.classic();
            case "Circle": return imageProcessing.circle();
            case "Square": return imageProcessing.square();
            case "Ellipse": return imageProcessing.ellipse();
            case "Neon": return imageProcessing.neon();
            case "Thron": return imageProcessing.thron();
            case "Bon": return imageProcessing.bon();
            case "Feature": return imageProcessing.feature();
            case "Shroud": return imageProcessing.shroud();
            // The Mirror cases run from 1 to 20 in order. 'Mirror 19' is the one the test checks
            // strip by strip.
            case "Mirror 1": return imageProcessing.mirror1();
            case "Mirror 2": return imageProcessing.mirror2();
            case "Mirror 3": return imageProcessing.mirror3();
            case "Mirror 4": return imageProcessing.mirror4();
            case "Mirror 5": return imageProcessing.mirror5();
            case "Mirror 6": return imageProcessing.mirror6();
            case "Mirror 7": return imageProcessing.mirror7();
            case "Mirror 8": return imageProcessing.mirror8();
            case "Mirror 9": return imageProcessing.mirror9();
            case "Mirror 10": return imageProcessing.mirror10();
            case "Mirror 11": return imageProcessing.mirror11();
            case "Mirror 12": return imageProcessing.mirror12();
            case "Mirror 13": return imageProcessing.mirror13();
            case "Mirror 14": return imageProcessing.mirror14();
            case "Mirror 15": return imageProcessing.mirror15();
            case "Mirror 16": return imageProcessing.mirror16();
            case "Mirror 17": return imageProcessing.mirror17();
            case "Mirror 18": return imageProcessing.mirror18();
            case "Mirror 19": return imageProcessing.mirror19();
            case "Mirror 20": return imageProcessing.mirror20();
            // Any text without a case falls back to the unfiltered picture instead of failing, so
            // a misspelt label looks like 'Original'. The test's pixel comparison over every label
            // is what catches such a label.
            default: return imageProcessing.original();
        }
    }
}
