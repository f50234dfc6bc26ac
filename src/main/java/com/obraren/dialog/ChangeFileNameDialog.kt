/*
 * Shows the current name in a text field. Save passes the trimmed text to onConfirm and closes the
 * dialog, while cancel only closes it.
 */
package com.obraren.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.obraren.module_launch.R

// Edits a file name; an empty (trimmed) name is not saved.
class ChangeFileNameDialog(
    private val name: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) : DialogFragment() {
    private val dismissCallback = onDismiss
    private val confirmCallback = onConfirm

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_change_file_name, container, false)
        val input = view.findViewById<EditText>(R.id.et_change_file_name)
        input.setText(name)
        view.findViewById<View>(R.id.tv_change_file_name_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_change_file_name_save).setOnClickListener {
            val newName = input.text.toString().trim()
            // Blank or whitespace-only input does nothing and keeps the dialog open; "  a.pdf "
            // reaches onConfirm as "a.pdf".
            if (newName.isNotEmpty()) {
                confirmCallback(newName)
                dismiss()
            }
        }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, including cancel, so on a save onDismiss always follows onConfirm.
        dismissCallback()
    }
}
