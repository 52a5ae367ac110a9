/*
 * Supplies the program's toolbar and shape icons as lazily loaded, process-wide single instances.
 * Each public static getter checks its own private static field and, on the first call, loads an
 * ImageIcon from a path under the relative Graphics directory. It keeps that icon and returns the
 * same object on every later call, so components showing the same picture share one instance. No
 * getter depends on another, so they can be called in any order.
 */
package pac;

import javax.swing.ImageIcon;

public final class Image {

  /**
   * Null means not loaded yet; the getter sets the field once and nothing resets it.
   */
  private static ImageIcon CopyHS = null;
  public static ImageIcon getCopyHS() {
    // The check and the assignment are not synchronized, so if two threads make the first call at
    // once, each may construct an icon and the field keeps whichever is written last.
    if (CopyHS == null) {
      // The path is a file path resolved against the process working directory, not a classpath
      // resource, so the icon is found only when the program runs from the folder that holds
      // Graphics.
      CopyHS = new ImageIcon("Graphics/CopyHS.png");
    }
    // A missing or unreadable file does not throw: ImageIcon still yields an object whose load
    // status is MediaTracker.ERRORED and whose width and height are -1. Because that object is
    // non-null, it is cached and the file is not read again.
    return CopyHS;
  }

  private static ImageIcon CutHS = null;
  public static ImageIcon getCutHS() {
    if (CutHS == null) {
      CutHS = new ImageIcon("Graphics/CutHS.png");
    }
    return CutHS;
  }

  private static ImageIcon DeleteHS = null;
  public static ImageIcon getDeleteHS() {
    if (DeleteHS == null) {
      DeleteHS = new ImageIcon("Graphics/DeleteHS.png");
    }
    return DeleteHS;
  }

  private static ImageIcon PasteHS = null;
  public static ImageIcon getPasteHS() {
    if (PasteHS == null) {
      PasteHS = new ImageIcon("Graphics/PasteHS.png");
    }
    return PasteHS;
  }

  private static ImageIcon BringForwardHS = null;
  public static ImageIcon getBringForwardHS() {
    if (BringForwardHS == null) {
      BringForwardHS = new ImageIcon("Graphics/BringForwardHS.png");
    }
    return BringForwardHS;
  }

  private static ImageIcon BringToFrontHS = null;
  public static ImageIcon getBringToFrontHS() {
    if (BringToFrontHS == null) {
      BringToFrontHS = new ImageIcon("Graphics/BringToFrontHS.png");
    }
    return BringToFrontHS;
  }

  private static ImageIcon ColorHS = null;
  public static ImageIcon getColorHS() {
    if (ColorHS == null) {
      ColorHS = new ImageIcon("Graphics/ColorHS.png");
    }
    return ColorHS;
  }

  private static ImageIcon SendBackwardHS = null;
  public static ImageIcon getSendBackwardHS() {
    if (SendBackwardHS == null) {
      SendBackwardHS = new ImageIcon("Graphics/SendBackwardHS.png");
    }
    return SendBackwardHS;
  }

  private static ImageIcon SendToBackHS = null;
  public static ImageIcon getSendToBackHS() {
    if (SendToBackHS == null) {
      SendToBackHS = new ImageIcon("Graphics/SendToBackHS.png");
    }
    return SendToBackHS;
  }

  private static ImageIcon FormulaEvaluatorHS = null;
  public static ImageIcon getFormulaEvaluatorHS() {
    if (FormulaEvaluatorHS == null) {
      FormulaEvaluatorHS = new ImageIcon("Graphics/FormulaEvaluatorHS.png");
    }
    return FormulaEvaluatorHS;
  }

  private static ImageIcon FunctionHS = null;
  public static ImageIcon getFunctionHS() {
    if (FunctionHS == null) {
      FunctionHS = new ImageIcon("Graphics/FunctionHS.png");
    }
    return FunctionHS;
  }

  private static ImageIcon OpenHS = null;
  public static ImageIcon getOpenHS() {
    if (OpenHS == null) {
      OpenHS = new ImageIcon("Graphics/OpenHS.png");
    }
    return OpenHS;
  }

  private static ImageIcon SaveHS = null;
  public static ImageIcon getSaveHS() {
    if (SaveHS == null) {
      SaveHS = new ImageIcon("Graphics/SaveHS.png");
    }
    return SaveHS;
  }

  private static ImageIcon NewDocumentHS = null;
  public static ImageIcon getNewDocumentHS() {
    if (NewDocumentHS == null) {
      NewDocumentHS = new ImageIcon("Graphics/NewDocumentHS.png");
    }
    return NewDocumentHS;
  }

  private static ImageIcon PointerHS = null;
  public static ImageIcon getPointerHS() {
    if (PointerHS == null) {
      PointerHS = new ImageIcon("Graphics/PointerHS.png");
    }
    return PointerHS;
  }

  private static ImageIcon PropertiesHS = null;
  public static ImageIcon getPropertiesHS() {
    if (PropertiesHS == null) {
      PropertiesHS = new ImageIcon("Graphics/PropertiesHS.png");
    }
    return PropertiesHS;
  }

  private static ImageIcon WarningHS = null;
  public static ImageIcon getWarningHS() {
    if (WarningHS == null) {
      WarningHS = new ImageIcon("Graphics/WarningHS.png");
    }
    return WarningHS;
  }

  private static ImageIcon Export = null;
  public static ImageIcon getExport() {
    if (Export == null) {
      Export = new ImageIcon("Graphics/Export.png");
    }
    return Export;
  }

  private static ImageIcon AddGreen = null;
  /**
   * GraphEditPanelFavorite gives this icon to its add button.
   */
  public static ImageIcon getAddGreen() {
    if (AddGreen == null) {
      AddGreen = new ImageIcon("Graphics/AddGreen.png");
    }
    return AddGreen;
  }

  private static ImageIcon Remove = null;
  /**
   * GraphEditPanelFavorite gives this icon to its remove button, so that button shows the same
   * instance every other caller gets.
   */
  public static ImageIcon getRemove() {
    if (Remove == null) {
      Remove = new ImageIcon("Graphics/Remove.png");
    }
    return Remove;
  }

  private static ImageIcon ArrowUp = null;
  public static ImageIcon getArrowUp() {
    if (ArrowUp == null) {
      ArrowUp = new ImageIcon("Graphics/ArrowUp.png");
    }
    return ArrowUp;
  }

  private static ImageIcon ArrowDown = null;
  public static ImageIcon getArrowDown() {
    if (ArrowDown == null) {
      ArrowDown = new ImageIcon("Graphics/ArrowDown.png");
    }
    return ArrowDown;
  }

  /**
   * From here on, each field and getter uses the file's lowercase base name directly after get, so
   * the getter for line.png is getline; the loading pattern is unchanged.
   */
  private static ImageIcon line = null;
  public static ImageIcon getline() {
    if (line == null) {
      line = new ImageIcon("Graphics/line.png");
    }
    return line;
  }

  private static ImageIcon rect = null;
  public static ImageIcon getrect() {
    if (rect == null) {
      rect = new ImageIcon("Graphics/rect.png");
    }
    return rect;
  }

  private static ImageIcon polygon = null;
  public static ImageIcon getpolygon() {
    if (polygon == null) {
      polygon = new ImageIcon("Graphics/polygon.png");
    }
    return polygon;
  }

  private static ImageIcon regularpolygon = null;
  public static ImageIcon getregularpolygon() {
    if (regularpolygon == null) {
      regularpolygon = new ImageIcon("Graphics/regularpolygon.png");
    }
    return regularpolygon;
  }

  private static ImageIcon arc = null;
  public static ImageIcon getarc() {
    if (arc == null) {
      arc = new ImageIcon("Graphics/arc.png");
    }
    return arc;
  }

  private static ImageIcon circle = null;
  public static ImageIcon getcircle() {
    if (circle == null) {
      circle = new ImageIcon("Graphics/circle.png");
    }
    return circle;
  }

  private static ImageIcon quadcurve = null;
  public static ImageIcon getquadcurve() {
    if (quadcurve == null) {
      quadcurve = new ImageIcon("Graphics/quadcurve.png");
    }
    return quadcurve;
  }

  private static ImageIcon cubiccurve = null;
  public static ImageIcon getcubiccurve() {
    if (cubiccurve == null) {
      cubiccurve = new ImageIcon("Graphics/cubiccurve.png");
    }
    return cubiccurve;
  }

  /**
   * This is separate from FunctionHS above, with its own field and file, so getfunction and
   * getFunctionHS return different icons.
   */
  private static ImageIcon function = null;
  public static ImageIcon getfunction() {
    if (function == null) {
      function = new ImageIcon("Graphics/function.png");
    }
    return function;
  }

  private static ImageIcon label = null;
  public static ImageIcon getlabel() {
    if (label == null) {
      label = new ImageIcon("Graphics/label.png");
    }
    return label;
  }

  private static ImageIcon dotlabel = null;
  public static ImageIcon getdotlabel() {
    if (dotlabel == null) {
      dotlabel = new ImageIcon("Graphics/dotlabel.png");
    }
    return dotlabel;
  }

  private static ImageIcon transformshape = null;
  public static ImageIcon gettransformshape() {
    if (transformshape == null) {
      transformshape = new ImageIcon("Graphics/transformshape.png");
    }
    return transformshape;
  }

  private static ImageIcon metapost = null;
  public static ImageIcon getmetapost() {
    if (metapost == null) {
      metapost = new ImageIcon("Graphics/metapost.png");
    }
    return metapost;
  }

  /**
   * As with every getter here, callers receive the cached object itself, so any change made to it,
   * such as through setImage, is seen by every component that shows it.
   */
  private static ImageIcon excel = null;
  public static ImageIcon getexcel() {
    if (excel == null) {
      excel = new ImageIcon("Graphics/excel.png");
    }
    return excel;
  }

}
