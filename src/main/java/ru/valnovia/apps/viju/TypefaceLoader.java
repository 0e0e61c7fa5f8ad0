/*
 * Creates typefaces by copying a font resource to a temporary file and loading it from there, and
 * picks the font variant closest to a requested style.
 */
package ru.valnovia.apps.viju;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceLoader {
    @SuppressLint("BanConcurrentHashMap")
    public ConcurrentHashMap<Long, FontProvider.FontEntry> typefaceCache =
            new ConcurrentHashMap<>();

    public Typeface createFromResourcesFontFile(
            Context context, Resources resources, int id, String path, int style) {
        File tempFile = FontFileUtils.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        // The finally block deletes the temporary file on every path once it exists, including
        // failed copies and unreadable fonts; each failure returns null.
        try {
            if (!FontFileUtils.copyToFile(tempFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tempFile.getPath());
        } catch (RuntimeException e) {
            // The copied file is not a readable font.
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public FontVariant findBestMatch(FontVariant[] choices, int style) {
        int targetWeight = (style & Typeface.BOLD) == 0
                ? 400 : 700;
        boolean targetItalic = (style & Typeface.ITALIC) != 0;

        FontVariant variant = null;
        int match = Integer.MAX_VALUE;
        for (FontVariant it : choices) {
            // Weight distance counts double and an italic mismatch adds 1, so weight decides
            // first. For bold upright, 700 italic scores 1 and beats 600 upright, which scores
            // 200.
            int score = Math.abs(it.weight - targetWeight) * 2
                    + (it.italic == targetItalic ? 0 : 1);
            // The strict comparison keeps the earliest of equally scored variants; an empty array
            // returns null.
            if (variant == null || match > score) {
                    variant = it;
                    match = score;
            }
        }
        return variant;
    }

    public Typeface createFromProvider(
            Context context, FontProvider.FontEntry keyEntry, Resources resources, int style) {
        throw null;
    }

    public Typeface createFromSignal(Context context, CancellationSignal cancellationSignal, FontVariant[] variants, int style) {
        throw null;
    }
}
