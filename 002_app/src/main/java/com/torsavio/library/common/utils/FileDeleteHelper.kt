package com.torsavio.library.common.utils

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File

/** Deletes a file on a removable card through the document tree the user granted (treeUri). */
object FileDeleteHelper {
    fun deleteFromUri(file: File, treeUri: Uri, context: Context): Boolean {
        // The tree's document id is "VOLUME:"; the file's id adds its path below the volume's root.
        val treeId = DocumentsContract.getTreeDocumentId(treeUri)
        val relative = file.path.substringAfter("sdcard1/", "")
        if (relative.isEmpty()) return false
        val fileUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, treeId + relative)
        return try {
            DocumentsContract.deleteDocument(context.contentResolver, fileUri)
        } catch (e: Exception) {
            false
        }
    }
}
