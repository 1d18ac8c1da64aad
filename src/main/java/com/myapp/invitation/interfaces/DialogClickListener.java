/*
 * Single-method callback with no arguments, invoked to signal a click.
 */
package com.myapp.invitation.interfaces;

public interface DialogClickListener {
    void onClick();
}
