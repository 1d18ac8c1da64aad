/*
 * Shows a list of TextInfo entries as rows, each with an editable text field, and writes each edit
 * back into that same list, so the caller reads the edited texts through getTextList. Rows whose
 * is_editable is not 1 stay in the list but are hidden. Each bind puts the row's text into its
 * field and attaches a new watcher, which is kept in the field's tag so a later bind can remove
 * it.
 */
package com.myapp.invitation.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.retrofit.TextInfo;

import java.util.ArrayList;

public class TextEditorAdapter extends RecyclerView.Adapter<TextEditorAdapter.ViewHolder> {

    /**
     * The list is shared by reference: edits in rows change these same TextInfo objects, and
     * getItemCount counts hidden rows too.
     */
    public ArrayList<TextInfo> textInfos;
    public final Context context;

    public TextEditorAdapter(Context context, ArrayList<TextInfo> myList) {
        this.context = context;
        this.textInfos = myList;
    }

    /**
     * Replaces the list and rebinds every row, so later edits go into the new list.
     */
    public void setTextInfos(ArrayList<TextInfo> textInfos) {

        this.textInfos = textInfos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TextInfo textInfo = textInfos.get(position);
        // Only a value of exactly 1 shows the row; any other value collapses its root layout, so
        // the row takes no space.
        if (textInfo.is_editable == 1) {
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.textEditor.setText(textInfo.text);
            // A null title hides the label; any other value, an empty one included, is shown.
            if (textInfo.editable_title == null) {
                holder.editableLabel.setVisibility(View.GONE);
            } else {
                holder.editableLabel.setText(textInfo.editable_title);
                holder.editableLabel.setVisibility(View.VISIBLE);
            }

            // A rebound holder drops the watcher of its earlier bind, so one watcher runs per row.
            if (holder.textEditor.getTag() instanceof TextWatcher) {
                holder.textEditor.removeTextChangedListener((TextWatcher) holder.textEditor.getTag());
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // No operation done
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The position is read when the text changes, not at bind time, so the edit
                    // lands on the item the holder shows now; the same TextInfo is changed in
                    // place and then set back at its index.
                    TextInfo newTextInfo = getTextList().get(holder.getAdapterPosition());
                    newTextInfo.text = !s.toString().equals("") ? s + "" : "";
                    getTextList().set(holder.getAdapterPosition(), newTextInfo);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // No operation done
                }
            };
            holder.textEditor.addTextChangedListener(watcher);
            // The tag keeps this watcher so that the next bind of this holder can remove it.
            holder.textEditor.setTag(watcher);

            holder.editIcon.setOnClickListener(v -> focusEditText(holder, v));
        } else {
            holder.rootLayout.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.row_text_dialog, parent, false));
    }

    public ArrayList<TextInfo> getTextList() {
        return textInfos;
    }

    /**
     * Only moves focus to the row's field; the clicked view is not used.
     */
    public static void focusEditText(ViewHolder holder, View v) {
        holder.textEditor.requestFocus();
    }

    @Override
    public int getItemCount() {
        return textInfos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final RelativeLayout rootLayout;
        public final ImageView editIcon;
        public final TextView editableLabel;
        public final EditText textEditor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            editIcon = itemView.findViewById(R.id.imgEdit);
            editableLabel = itemView.findViewById(R.id.label_editable);
            textEditor = itemView.findViewById(R.id.etText);
        }
    }


}
