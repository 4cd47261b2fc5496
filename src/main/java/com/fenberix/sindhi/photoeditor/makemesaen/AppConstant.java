/*
 * Shared constants: the image file extensions jpg, jpeg and png, plus a grid of two columns with
 * padding 2.
 */
package com.fenberix.sindhi.photoeditor.makemesaen;

import java.util.Arrays;
import java.util.List;

public class AppConstant {

    public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg", "png");
    public static final int GRID_PADDING = 2;
    public static final int NUM_OF_COLUMNS = 2;
}
