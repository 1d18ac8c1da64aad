// Stand-in for Material Dialogs 0.9.x (com.afollestad:material-dialogs), which is not served here: names the action buttons.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
