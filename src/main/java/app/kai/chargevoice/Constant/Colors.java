/*
 * Holds hex color strings as public constants: a row of grays from darkest to lightest, plus one
 * fully transparent color.
 */
package app.kai.chargevoice.Constant;

/**
 * 存储各种颜色
 */

public class Colors {

    public static final String colorBlack111 = "#111111";
    public static final String colorBlack222 = "#222222";
    public static final String colorBlack333 = "#333333";
    public static final String colorBlack444 = "#444444";
    public static final String colorBlack555 = "#555555";
    public static final String colorBlack666 = "#666666";
    public static final String colorBlack999 = "#999999";
    /**
     * With eight hex digits the first two are alpha, so zero alpha makes this color fully
     * transparent whatever the other digits are.
     */
    public static final String transparent = "#00000000";

}
