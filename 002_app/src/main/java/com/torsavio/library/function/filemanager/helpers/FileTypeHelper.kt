/*
 * Classifies a path by its extension against four fixed sets; a path with no extension, or an
 * unlisted one, matches none.
 */
package com.torsavio.library.function.filemanager.helpers

// Categories by file extension, case ignored.
private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
private val videoExtensions = setOf("mp4", "mkv", "webm", "avi", "3gp", "mov", "m4v", "flv", "wmv", "ts")
private val audioExtensions = setOf("mp3", "wav", "m4a", "aac", "flac", "ogg", "amr", "wma", "opus", "mid")
private val documentExtensions = setOf(
    "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "rtf", "csv", "wps", "odt", "ods", "odp", "epub"
)

/**
 * Only the last path segment is searched, so "a.b/file" gives an empty extension and
 * "/x/Photo.JPG" gives "jpg".
 */
private fun String.extension() = substringAfterLast('/').substringAfterLast('.', "").lowercase()

fun isImage(path: String) = path.extension() in imageExtensions

fun isVideo(path: String) = path.extension() in videoExtensions

fun isAudio(path: String) = path.extension() in audioExtensions

fun isDocument(path: String) = path.extension() in documentExtensions
