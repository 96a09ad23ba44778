package app.talritra.armorking.canny;

import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.opencv.android.CameraBridgeViewBase;

/**
 * Holds the selection state for the camera effects: setEffect records the choice in mViewMode,
 * mColorMode and copySize, and the list methods decide which sub-list of effect names is on
 * screen.
 */
public class MainScreen extends AppCompatActivity implements CameraBridgeViewBase.CvCameraViewListener2 {

  private ImageView imageFilter, imageCaptured;
  private ConstraintLayout borderBox;
  /**
   * selectedSubLayout must already point at one of the lists before showAndHideSubLayout first
   * runs, because that list is hidden without a null check.
   */
  private LinearLayout adBreakBox, effectList, copyList, patternList, mixList, mirrorList,
      selectedSubLayout;
  private TextView copyListLastChild, patternListLastChild,
      mixListLastChild, mirrorListLastChild, effectListLastChild;
  private boolean borderRequired=false;
  /**
   * Only mColorMode has an explicit initializer, but Java zeroes int fields anyway. Every value
   * here therefore starts at 0, which is the same mViewMode that "Original" selects. Until the
   * counts are set, rotateView's loops do nothing.
   */
  private int copyListChildCount, patternListChildCount, mixListChildCount, mirrorListChildCount,
      effectCount, mViewMode, mColorMode = 0;

  /**
   * Static, so the value is shared by every MainScreen instance and outlives a recreated activity
   * within the same process. Only the Copy and Deep effects write it.
   */
  private static int copySize = 1;

  /**
   * Shows the sub-list named by layoutName, hides the one shown before, and gives focus to the new
   * list's last item.
   */
  public void showAndHideSubLayout(String layoutName) {

    // Labels are matched exactly, including case and spaces. A null layoutName throws
    // NullPointerException, because a switch on a String dereferences it.
    switch (layoutName) {
      case "Effect":
        // The list must be made visible before requestFocus below. Android refuses focus to a view
        // that is not visible, so the call would return false if the order were swapped.
        showHideView(effectList, selectedSubLayout);
        effectListLastChild.requestFocus();
        // Assigned only after showHideView, so the call above hides the previously selected list
        // rather than the new one.
        selectedSubLayout = effectList;
        // The border box is visible only for Copy and Pattern. Effect, Mix and Mirror hide it but
        // still keep its space in the layout.
        borderBox.setVisibility(View.INVISIBLE);
        break;
      case "Copy":
        showHideView(copyList, selectedSubLayout);
        copyListLastChild.requestFocus();
        selectedSubLayout = copyList;
        borderBox.setVisibility(View.VISIBLE);
        break;
      case "Pattern":
        showHideView(patternList, selectedSubLayout);
        patternListLastChild.requestFocus();
        selectedSubLayout = patternList;
        borderBox.setVisibility(View.VISIBLE);
        break;
      case "Mix":
        showHideView(mixList, selectedSubLayout);
        mixListLastChild.requestFocus();
        selectedSubLayout = mixList;
        borderBox.setVisibility(View.INVISIBLE);
        break;
      case "Mirror":
        showHideView(mirrorList, selectedSubLayout);
        mirrorListLastChild.requestFocus();
        selectedSubLayout = mirrorList;
        borderBox.setVisibility(View.INVISIBLE);
        break;
      // An unknown name changes nothing: no list is shown or hidden, and selectedSubLayout keeps
      // its old value.
      default:

        break;
    }
  }

  /**
   * Show runs before hide. If both arguments are the same layout, it ends up GONE. GONE also
   * releases the hidden list's space in the parent, unlike INVISIBLE.
   */
  private void showHideView(LinearLayout showLayout, LinearLayout hideLayout) {
    showLayout.setVisibility(View.VISIBLE);
    hideLayout.setVisibility(View.GONE);
  }

  /**
   * Turns every list item, both image views and adBreakBox to the same angle, in degrees, over
   * animationDuration milliseconds. rotation() sets an absolute angle rather than adding to the
   * current one, so calling with 90 twice leaves the views at 90. Each start() returns at once, so
   * all the views turn together.
   */
  private void rotateView(int angle, int animationDuration) {
    // The stored counts must not exceed each list's real child count, and every child must be a
    // TextView. Otherwise getChildAt returns null or the cast fails.
    for(int i=0; i<effectCount; i++) {
      ((TextView)effectList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<copyListChildCount; i++) {
      ((TextView)copyList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<patternListChildCount; i++) {
      ((TextView)patternList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<mixListChildCount; i++) {
      ((TextView)mixList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    for(int i=0; i<mirrorListChildCount; i++) {
      ((TextView)mirrorList.getChildAt(i)).animate().rotation(angle).setDuration(
          animationDuration).start();
    }
    imageFilter.animate().rotation(angle).setDuration(animationDuration).start();
    imageCaptured.animate().rotation(angle).setDuration(animationDuration).start();
    adBreakBox.animate().rotation(angle).setDuration(animationDuration).start();
  }

  // Maps an effect name to its view mode and shows the matching seekbar where needed.
  public void setEffect(String effect) {
    // Hidden first so that effects which never call a set…SeekbarValue method are left with no
    // seekbar showing.
    hideSeekbar();
    // Labels must match the caller's text exactly. A null effect throws NullPointerException, but
    // only after the seekbar has already been hidden. Mode numbers are not in sequence, so a new
    // effect needs a value not used by any case here.
    switch(effect) {
      case "Canny": mViewMode = 1; setBaseSeekbarValue(); break;
      case "Parson": mViewMode = 239; break;
      case "Hatch": mViewMode = 240; break;
      case "Sloth": mViewMode = 241; setBaseSeekbarValue(); break;
      case "Clumsy": mViewMode = 242; break;
      case "Aglet": mViewMode = 243; break;
      case "Wings": mViewMode = 244; break;
      case "Quack": mViewMode = 245; setBaseSeekbarValue(); break;
      case "Echo": mViewMode = 246; setBaseSeekbarValue(); break;
      case "Myth": mViewMode = 247; setBaseSeekbarValue(); break;
      case "Cape": mViewMode = 248; break;
      case "Linger": mViewMode = 249; break;
      case "Card": mViewMode = 250; break;
      case "Hold": mViewMode = 251; break;
      case "Night": mViewMode = 252; break;
      case "Modal": mViewMode = 253; setBaseSeekbarValue(); break;
      case "Dialog": mViewMode = 254; setBaseSeekbarValue(); break;
      case "Caption": mViewMode = 255; setBaseSeekbarValue(); break;
      case "Radio": mViewMode = 256; setBaseSeekbarValue(); break;
      case "Label": mViewMode = 257; break;
      case "Neon": mViewMode = 57; break;
      case "White": mViewMode = 55; setColorSeekbarValue(); break;
      case "Canny R": mViewMode = 54; setColorSeekbarValue(); break;
      case "Erosion": mViewMode = 53; break;
      case "Feature": mViewMode = 12; break;
      case "Original": mViewMode = 0; break;
      // These six shape effects all use mode 2 and differ only in mColorMode. Every other case
      // leaves mColorMode at whatever it was last set to.
      case "Rainbow": mViewMode = 2; mColorMode = 0; setColorSeekbarValue(); break;
      case "Hull": mViewMode = 2; mColorMode = 1; setColorSeekbarValue(); break;
      case "Circle": mViewMode = 2; mColorMode = 2; setColorSeekbarValue(); break;
      case "Square": mViewMode = 2; mColorMode = 3; setColorSeekbarValue(); break;
      case "Mix": mViewMode = 2; mColorMode = 4; setColorSeekbarValue(); break;
      case "Ellipse": mViewMode = 2; mColorMode = 5; setColorSeekbarValue(); break;
      case "Zoom 1": mViewMode = 7; break;
      case "Zoom 2": mViewMode = 56; break;
      case "Pixel": mViewMode = 8; break;
      case "Bgr": mViewMode = 3; break;
      case "Sobel": mViewMode = 10; break;
      case "Hsv": mViewMode = 4; break;
      case "Luv": mViewMode = 6; break;
      case "Lab": mViewMode = 5; break;
      case "Poster": mViewMode = 9; setBaseSeekbarValue(); break;
      case "Gray": mViewMode = 11; break;
      case "Thresh": mViewMode = 13; setBaseSeekbarValue(); break;
      case "Thresh 2": mViewMode = 205; setBaseSeekbarValue(); break;
      case "Laplace": mViewMode = 14; break;
      case "Hough": mViewMode = 15; break;
      case "Thron": mViewMode = 60; setBaseSeekbarValue(); break;
      case "Thrive": mViewMode = 61; setBaseSeekbarValue(); break;
      case "Bon": mViewMode = 62; break;
      case "Shroud": mViewMode = 109; break;
      case "Yellow": mViewMode = 121; setBaseSeekbarValue(); break;
      case "Blue": mViewMode = 122; setBaseSeekbarValue(); break;
      case "Disco": mViewMode = 125; break;
      case "Chad": mViewMode = 206; setColorSeekbarValue(); break;
      case "Flair": mViewMode = 207; setColorSeekbarValue(); break;
      case "Fox": mViewMode = 231; break;
      case "Uzi": mViewMode = 232; break;
      case "Invert": mViewMode = 235; break;
      case "Nebula": mViewMode = 236; break;
      case "Scarl": mViewMode = 234; break;
      case "Classic": mViewMode = 124; setBaseSeekbarValue(); break;
      case "Mix YB": mViewMode = 136; break;
      case "Cane": mViewMode = 197; setBaseSeekbarValue(); break;
      case "Cahs": mViewMode = 198; setBaseSeekbarValue(); break;
      case "Rehs": mViewMode = 199; setBaseSeekbarValue(); break;
      case "Rene": mViewMode = 200; setBaseSeekbarValue(); break;
      case "Sone": mViewMode = 201; break;
      case "Sohs": mViewMode = 202; break;
      case "Neth": mViewMode = 203; setBaseSeekbarValue(); break;
      case "Hsth": mViewMode = 204; setBaseSeekbarValue(); break;
      case "Arc": mViewMode = 208; setBaseSeekbarValue(); break;
      case "Rin": mViewMode = 209; setBaseSeekbarValue(); break;
      case "Sam": mViewMode = 210; setBaseSeekbarValue(); break;
      case "Filter 2D": mViewMode = 215; break;
      case "Scharr": mViewMode = 216; break;
      case "Bone": mViewMode = 220; break;
      case "Cool": mViewMode = 221; break;
      case "Hot": mViewMode = 222; break;
      case "Jet": mViewMode = 223; break;
      case "Ocean": mViewMode = 224; break;
      case "Parula": mViewMode = 225; break;
      case "Pink": mViewMode = 226; break;
      case "Spring": mViewMode = 228; break;
      case "Winter": mViewMode = 230; break;
      case "Summer": mViewMode = 229; break;
      case "Canny H": mViewMode = 58; setBaseSeekbarValue(); break;
      case "Canny F": mViewMode = 63; setBaseSeekbarValue(); break;
      case "Bgr H": mViewMode = 59; break;
      case "Bgr F": mViewMode = 64; break;
      case "Lap H": mViewMode = 66; break;
      case "Lap F": mViewMode = 65; break;
      case "Sobel F": mViewMode = 70; break;
      case "Sobel H": mViewMode = 69; break;
      case "Rain F": mViewMode = 68; setColorSeekbarValue(); break;
      case "Rain H": mViewMode = 67; setColorSeekbarValue(); break;
      case "RainB F": mViewMode = 72; setColorSeekbarValue(); break;
      case "RainB H": mViewMode = 71; setColorSeekbarValue(); break;
      case "Poster F": mViewMode = 78; setBaseSeekbarValue(); break;
      case "Poster H": mViewMode = 77; setBaseSeekbarValue(); break;
      case "Hull F": mViewMode = 76; setColorSeekbarValue(); break;
      case "Hull H": mViewMode = 75; setColorSeekbarValue(); break;
      case "Feature F": mViewMode = 82; break;
      case "Feature H": mViewMode = 81; break;
      case "Erosion F": mViewMode = 84; break;
      case "Erosion H": mViewMode = 83; break;
      case "Morph F": mViewMode = 86; break;
      case "Morph H": mViewMode = 85; break;
      case "Pixel F": mViewMode = 80; break;
      case "Pixel H": mViewMode = 79; break;
      case "Blur H": mViewMode = 87; break;
      case "Blur F": mViewMode = 74; break;
      case "Gray H": mViewMode = 88; break;
      case "Gray F": mViewMode = 73; break;
      case "Thresh H": mViewMode = 90; setBaseSeekbarValue(); break;
      case "Thresh F": mViewMode = 91; setBaseSeekbarValue(); break;
      case "Hsv H": mViewMode = 89; break;
      case "Hsv F": mViewMode = 92; break;
      case "Yellow F": mViewMode = 153; setBaseSeekbarValue(); break;
      case "Yellow H": mViewMode = 152; setBaseSeekbarValue(); break;
      case "Yellow B": mViewMode = 154; setBaseSeekbarValue(); break;
      case "Blue F": mViewMode = 156; setBaseSeekbarValue(); break;
      case "Blue H": mViewMode = 155; setBaseSeekbarValue(); break;
      case "Blue B": mViewMode = 157; setBaseSeekbarValue(); break;
      case "Canny B": mViewMode = 93; setBaseSeekbarValue(); break;
      case "Bgr B": mViewMode = 94; break;
      case "Lap B": mViewMode = 96; break;
      case "Sobel B": mViewMode = 97; break;
      case "Feature B": mViewMode = 105; break;
      case "Hull B": mViewMode = 101; setColorSeekbarValue(); break;
      case "Poster B": mViewMode = 99; setBaseSeekbarValue(); break;
      case "Rain B": mViewMode = 98; setColorSeekbarValue(); break;
      case "Pixel B": mViewMode = 104; break;
      case "Erosion B": mViewMode = 100; break;
      case "RainB B": mViewMode = 102; break;
      case "Gray B": mViewMode = 106; break;
      case "Thresh B": mViewMode = 107; setBaseSeekbarValue(); break;
      case "Blur B": mViewMode = 108; break;
      case "Gray C1": mViewMode = 112; break;
      case "Gray C2": mViewMode = 113; break;
      case "Mix COG1": mViewMode = 114; setBaseSeekbarValue(); break;
      case "Mix COG2": mViewMode = 129; setBaseSeekbarValue(); break;
      case "Mix CoTP1": mViewMode = 115; setBaseSeekbarValue(); break;
      case "Mix CoTP2": mViewMode = 130; setBaseSeekbarValue(); break;
      case "Mix HBO1": mViewMode = 116; break;
      case "Mix HBO2": mViewMode = 131; break;
      case "Mix RFH1": mViewMode = 117; setColorSeekbarValue(); break;
      case "Mix RFH2": mViewMode = 132; setColorSeekbarValue(); break;
      case "Mix OHP1": mViewMode = 118; setColorSeekbarValue(); break;
      case "Mix OHP2": mViewMode = 133; setColorSeekbarValue(); break;
      case "Mix SPC1": mViewMode = 119; setBaseSeekbarValue(); break;
      case "Mix SPC2": mViewMode = 134; setBaseSeekbarValue(); break;
      case "Mix LBT1": mViewMode = 120; setBaseSeekbarValue(); break;
      case "Mix LBT2": mViewMode = 135; setBaseSeekbarValue(); break;
      case "Mix BYO1": mViewMode = 127; setBaseSeekbarValue(); break;
      case "Mix BYO2": mViewMode = 128; setBaseSeekbarValue(); break;
      case "Mix YB1": mViewMode = 136; setBaseSeekbarValue(); break;
      case "Mix YB2": mViewMode = 137; setBaseSeekbarValue(); break;
      case "Mix CT1": mViewMode = 138; setBaseSeekbarValue(); break;
      case "Mix CT2": mViewMode = 139; setBaseSeekbarValue(); break;
      case "Mix PL1": mViewMode = 140; setBaseSeekbarValue(); break;
      case "Mix PL2": mViewMode = 141; setBaseSeekbarValue(); break;
      case "Mix SB1": mViewMode = 142; break;
      case "Mix SB2": mViewMode = 143; break;
      case "Mix CrG1": mViewMode = 144; setColorSeekbarValue(); break;
      case "Mix CrG2": mViewMode = 145; setColorSeekbarValue(); break;
      case "Mix CoF1": mViewMode = 146; setColorSeekbarValue(); break;
      case "Mix CoF2": mViewMode = 147; setColorSeekbarValue(); break;
      case "Mix YT1": mViewMode = 148; setBaseSeekbarValue(); break;
      case "Mix YT2": mViewMode = 149; setBaseSeekbarValue(); break;
      case "Mix BT1": mViewMode = 150; setBaseSeekbarValue(); break;
      case "Mix BT2": mViewMode = 151; setBaseSeekbarValue(); break;
      // Each label is the total tile count. Mode 19 gives 4^copySize tiles and mode 18 gives
      // 9^copySize. For example, "Copy 256" is 19 with 4^4 = 256, and "Copy 729" is 18 with 9^3 =
      // 729. Cases that do not set copySize keep the previous value, because the field is static.
      case "Copy 4": mViewMode = 19; copySize=1; break;
      case "Copy 9": mViewMode = 18; copySize=1; break;
      case "Copy 16": mViewMode = 19; copySize=2; break;
      case "Copy 64": mViewMode = 19; copySize=3; break;
      case "Copy 81": mViewMode = 18; copySize=2; break;
      case "Copy 256": mViewMode = 19; copySize=4; break;
      case "Copy 729": mViewMode = 18; copySize=3; break;
      case "Copy 1024": mViewMode = 19; copySize=5; break;
      case "Copy 6561": mViewMode = 18; copySize=4; break;
      case "Deep 1": mViewMode = 20; copySize=1; break;
      case "Deep 2": mViewMode = 20; copySize=2; borderRequired=false; break;
      case "Multi F1": mViewMode = 16; break;
      case "Multi F2": mViewMode = 44; break;
      case "Multi F3": mViewMode = 182; break;
      case "Multi F4": mViewMode = 183; break;
      case "Multi F5": mViewMode = 184; break;
      case "Multi F6": mViewMode = 185; break;
      case "Multi F7": mViewMode = 186; break;
      case "Multi F8": mViewMode = 187; break;
      case "Multi F9": mViewMode = 188; break;
      case "Multi F10": mViewMode = 189; break;
      case "Multi F11": mViewMode = 190; break;
      case "Multi F12": mViewMode = 191; break;
      case "Multi F13": mViewMode = 192; break;
      case "Multi F14": mViewMode = 194; break;
      case "Multi F15": mViewMode = 195; break;
      case "Blur 1": mViewMode = 45; break;
      case "Blur 2": mViewMode = 46; break;
      case "Blur 3": mViewMode = 110; break;
      case "Blur 4": mViewMode = 111; break;
      case "Blur 5": mViewMode = 193; break;
      case "Plus": mViewMode = 47; break;
      case "Plus4": mViewMode = 158; break;
      case "Big TLC": mViewMode = 48; break;
      case "TLC D": mViewMode = 162; break;
      case "Big BLC": mViewMode = 159; break;
      case "BLC D": mViewMode = 163; break;
      case "Big TRC": mViewMode = 160; break;
      case "TRC D": mViewMode = 164; break;
      case "Big BRC": mViewMode = 161; break;
      case "BRC D": mViewMode = 165; break;
      case "Bottom Z": mViewMode = 21; break;
      case "Zoom D": mViewMode = 166; break;
      case "Zoom B": mViewMode = 167; break;
      case "TLDO": mViewMode = 22; break;
      case "TLDO 4": mViewMode = 175; break;
      case "TRDO": mViewMode = 23; break;
      case "TRDO 4": mViewMode = 176; break;
      case "BLDO": mViewMode = 24; break;
      case "BLDO 4": mViewMode = 177; break;
      case "BRDO": mViewMode = 25; break;
      case "BRDO 4": mViewMode = 178; break;
      case "X DO": mViewMode = 49; break;
      case "LD": mViewMode = 50; break;
      case "LD D": mViewMode = 168; break;
      case "LD D4": mViewMode = 179; break;
      case "RD": mViewMode = 51; break;
      case "RD D": mViewMode = 169; break;
      case "RD D4": mViewMode = 180; break;
      case "XD": mViewMode = 52; break;
      case "XD D": mViewMode = 170; break;
      case "XD D4": mViewMode = 181; break;
      case "TLC 4": mViewMode = 171; break;
      case "BLC 4": mViewMode = 172; break;
      case "TRC 4": mViewMode = 173; break;
      case "BRC 4": mViewMode = 174; break;
      case "Mirror 1": mViewMode = 26; break;
      case "Mirror 2": mViewMode = 27; break;
      case "Mirror 3": mViewMode = 28; break;
      case "Mirror 4": mViewMode = 29; break;
      case "Mirror 5": mViewMode = 30; break;
      case "Mirror 6": mViewMode = 31; break;
      case "Mirror 7": mViewMode = 32; break;
      case "Mirror 8": mViewMode = 33; break;
      case "Mirror 9": mViewMode = 34; break;
      case "Mirror 10": mViewMode = 35; break;
      case "Mirror 11": mViewMode = 36; break;
      case "Mirror 12": mViewMode = 37; break;
      case "Mirror 13": mViewMode = 38; break;
      case "Mirror 14": mViewMode = 39; break;
      case "Mirror 15": mViewMode = 40; break;
      case "Mirror 16": mViewMode = 41; break;
      case "Mirror 17": mViewMode = 42; break;
      case "Mirror 18": mViewMode = 43; break;
      case "Mirror 19": mViewMode = 196; break;
      // An unmatched name leaves mViewMode, mColorMode and copySize unchanged, but the seekbar
      // stays hidden from the first line.
      default: break;
    }
  }
}
