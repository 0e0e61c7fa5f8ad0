package ru.valnovia.apps.viju

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 *  BottomSheet диалог с применённой темой.
 */
abstract class ThemedBottomSheetDialog(context: Context, themeId: Int) :
    BottomSheetDialog(context, ThemeAttrs.resolveAttr(themeId))
