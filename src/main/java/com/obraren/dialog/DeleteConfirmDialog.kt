/*
 * Wires the two buttons of DialogDeleteConfirmBinding: cancel only closes the dialog, while
 * confirm calls onConfirm and then closes it.
 */
package com.obraren.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obraren.module_launch.databinding.DialogDeleteConfirmBinding
import com.tools.base.dialog.BaseFragmentDialog

// Asks before a delete; onConfirm runs only on confirm.
class DeleteConfirmDialog(private val onConfirm: () -> Unit) : BaseFragmentDialog<DialogDeleteConfirmBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDeleteConfirmBinding =
        DialogDeleteConfirmBinding.inflate(inflater)

    override fun initView() {
        binding.tvDeleteCancel.setOnClickListener { dismiss() }
        binding.tvDeleteConfirm.setOnClickListener {
            // Called before dismiss, so it runs while the dialog is still attached.
            onConfirm()
            dismiss()
        }
    }
}
