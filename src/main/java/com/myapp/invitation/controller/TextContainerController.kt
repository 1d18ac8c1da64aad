/*
 * Fills and drives the panel that lists a template's editable texts. setAdapter sorts and filters
 * the given list on a background thread. Back on the UI thread, the result is swapped into
 * textInfos, the RecyclerView adapter is created or updated, and the panel is shown only when
 * something is editable. Both buttons hide the panel; replace also hides the keyboard and sends
 * the adapter's text list back to the activity.
 */
package com.myapp.invitation.controller

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.myapp.invitation.adapter.TextEditorAdapter
import com.myapp.invitation.databinding.ActivityEditPosterBinding
import com.myapp.invitation.databinding.EditableTextContainerBinding
import com.myapp.invitation.retrofit.TextInfo
import com.myapp.invitation.splash.EditPosterActivity
import com.myapp.invitation.utils.Constants

import java.util.Locale

class TextContainerController(private val activity: EditPosterActivity, binding: ActivityEditPosterBinding) {
    /**
     * Only the embedded text container layout is kept from the activity binding.
     */
    private val binding: EditableTextContainerBinding = binding.editableTextContainer
    private var adapter: TextEditorAdapter? = null
    /**
     * The single list the adapter is built on. It is cleared and refilled in place on the UI
     * thread rather than replaced.
     */
    private val textInfos = ArrayList<TextInfo>()
    init {
        bindButtons()
    }

    /**
     * Sorting and filtering run off the main thread into a list of that thread's own; textInfos,
     * which the adapter shows, is refilled from it and the adapter updated back on the UI thread.
     * The passed list is sorted in place.
     */
    fun setAdapter(arrayList: ArrayList<TextInfo>) {
        object : Thread() {
            override fun run() {
                buildEditableList(arrayList)
            }
        }.start()
    }

    private fun buildEditableList(list: ArrayList<TextInfo>) {
        val editable = ArrayList<TextInfo>()
        // titles starting with a letter come first, each group ordered alphabetically
        list.sortWith(Comparator { lhs, rhs ->
            val l = (if (lhs.editable_title == null) "" else lhs.editable_title!!.uppercase(Locale.getDefault()))
            // Comparison ignores case, and a null title compares as an empty string, which sorts
            // after lettered titles and before other non-letter titles. For example, "2nd",
            // "Name", null, "date" becomes "date", "Name", null, "2nd".
            val r = (if (rhs.editable_title == null) "" else rhs.editable_title!!.uppercase(Locale.getDefault()))
            val lFirst = l.isNotEmpty() && Character.isLetter(l[0])
            val rFirst = r.isNotEmpty() && Character.isLetter(r[0])
            when {
                lFirst && rFirst -> l.compareTo(r)
                lFirst -> -1
                rFirst -> 1
                else -> l.compareTo(r)
            }
        })
        val editableTitleList = ArrayList<String?>()
        // Only entries with is_editable == 1 are kept. The first entry for each title keeps it,
        // and later entries with the same title have editable_title set to null on the shared
        // TextInfo itself. A null title is tracked like any other, so it is recorded only once.
        for (i in list.indices) {
            if (list[i].is_editable == 1) {
                if (!editableTitleList.contains(list[i].editable_title)) {
                    editable.add(list[i])
                    editableTitleList.add(list[i].editable_title)
                } else {
                    val info = list[i]
                    info.editable_title = null
                    editable.add(info)
                }
            }
        }
        activity.runOnUiThread {
            textInfos.clear()
            textInfos.addAll(editable)
            updateAdapter()
        }
    }

    /**
     * The adapter is created on the first call with textInfos; later calls pass the same list to
     * setTextInfos.
     */
    private fun updateAdapter() {
        if (adapter == null) {
            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.rvTextRow.layoutManager = layoutManager
            adapter = TextEditorAdapter(activity, textInfos)
            binding.rvTextRow.adapter = adapter
        } else {
            adapter!!.setTextInfos(textInfos)
        }
        if (textInfos.size != 0) {
            binding.textEditorLayout.visibility = View.VISIBLE
        } else {
            binding.textEditorLayout.visibility = View.GONE
        }
    }

    /**
     * If no adapter exists yet, replace sends nothing to the activity but still hides the panel.
     */
    private fun bindButtons() {
        binding.loutSkip.setOnClickListener {
            if (binding.textEditorLayout.visibility == View.VISIBLE) {
                binding.textEditorLayout.visibility = View.GONE
            }
        }
        binding.loutReplace.setOnClickListener {
            Constants.hideKeyboard(activity)
            adapter?.let { activity.replaceText(it.textList) }
            if (binding.textEditorLayout.visibility == View.VISIBLE) {
                binding.textEditorLayout.visibility = View.GONE
            }
        }
    }


}
