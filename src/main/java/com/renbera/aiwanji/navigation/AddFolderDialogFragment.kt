/*
 * A dialog that asks for a folder name and passes the trimmed name to a callback supplied at
 * construction. Confirming with a blank name does nothing and leaves the dialog open. Cancel
 * closes it without calling back.
 */
package com.renbera.aiwanji.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renbera.aiwanji.R

class AddFolderDialogFragment(
    private val onFolderAdded: ((String) -> Unit)? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the fragment manager (rotation, process restore) the callback is gone, so
        // the dialog closes.
        if (onFolderAdded == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_add_folder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The views are looked up as TextView, which also covers an EditText because it is a
        // subclass.
        val etFolderName = view.findViewById<TextView>(R.id.etFolderName)
        val btnCancel = view.findViewById<TextView>(R.id.btnCancel)
        val btnConfirm = view.findViewById<TextView>(R.id.btnConfirm)
        
        btnCancel.setOnClickListener {
            dismiss()
        }
        
        btnConfirm.setOnClickListener {
            val folderName = etFolderName.text.toString().trim()
            if (folderName.isNotEmpty()) {
                // The callback runs before dismiss, so the caller receives the name while the
                // dialog is still attached.
                onFolderAdded?.invoke(folderName)
                dismiss()
            }
        }
    }
}
