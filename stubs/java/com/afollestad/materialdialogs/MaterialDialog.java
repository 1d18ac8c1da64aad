// Stand-in for Material Dialogs 0.9.x (com.afollestad:material-dialogs), which is not served here: a plain Dialog
// showing a custom view above a row of action buttons; a button appears once it is given text.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.EnumMap;
import java.util.Map;

public class MaterialDialog extends Dialog {

    private final Map<DialogAction, Button> actionButtons = new EnumMap<>(DialogAction.class);

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.backgroundColor != null) {
            root.setBackgroundColor(builder.backgroundColor);
        }

        if (builder.customViewRes != 0) {
            View view = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(view);
                root.addView(scrollView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                root.addView(view);
            }
        }

        // Negative and positive sit on the right.
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        buttonBar.setPadding(padding, 0, padding, 0);
        buttonBar.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1f));
        buttonBar.addView(newActionButton(context, DialogAction.NEGATIVE));
        buttonBar.addView(newActionButton(context, DialogAction.POSITIVE));
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        setCancelable(builder.cancelable);
    }

    private Button newActionButton(Context context, DialogAction action) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setVisibility(View.GONE);
        // Until the caller sets its own listener, a button just closes the dialog.
        button.setOnClickListener(v -> dismiss());
        actionButtons.put(action, button);
        return button;
    }

    /** Sets a button's text; the button shows while it has text. */
    public final void setActionButton(DialogAction which, CharSequence title) {
        Button button = actionButtons.get(which);
        button.setText(title);
        button.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public final Button getActionButton(DialogAction which) {
        return actionButtons.get(which);
    }

    public static class Builder {

        protected final Context context;
        protected int customViewRes;
        protected boolean wrapInScrollView;
        protected Integer backgroundColor;
        protected boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /** Colour of the content text. This dialog only shows a custom view, so there is no content text to colour. */
        public Builder contentColor(int color) {
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
