/*
 * Contract for listing the File directories the app keeps data in.
 */
package com.cydelix.mobile.android.core.data.storage;

import java.io.File;
import java.util.List;

public interface StorageDirectories {

    List<File> getDirectories();
}
