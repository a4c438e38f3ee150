// Stand-in for Simple-Commons' BaseSimpleActivity (com.simplemobiletools.commons, not served by a
// registry): the activity type its dialogs hold. The in-tree dialogs only store and return it.
package com.simplemobiletools.commons.activities;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSimpleActivity extends AppCompatActivity {
}
