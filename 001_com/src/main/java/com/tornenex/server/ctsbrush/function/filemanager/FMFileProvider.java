/*
 * Empty FileProvider subclass; all behavior comes from androidx FileProvider.
 */
package com.tornenex.server.ctsbrush.function.filemanager;

import androidx.core.content.FileProvider;

public class FMFileProvider extends FileProvider {
}
