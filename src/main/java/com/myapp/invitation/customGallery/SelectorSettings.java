/*
 * Intent extra keys for the selection mode, the limit and the result; the result is a list when
 * isArray is true and a single string otherwise.
 */
package com.myapp.invitation.customGallery;

public class SelectorSettings {
    public final static String SELECTOR_RESULTS = "selector_results";
    public final static String isSelectionLimit = "isSelectionLimit";
    public final static String selectionLimit = "selectionLimit";
    public final static String isArray = "isArray";
}
