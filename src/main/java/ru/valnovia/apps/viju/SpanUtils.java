/*
 * Static helpers for replacing spans, argument checks, navigation and lifecycle-scope lookup, view
 * ancestry walks, MediaFormat setters, string interleaving and file-URI conversion. The helpers do
 * not call each other except that logFormatted uses prefixTag; the only shared state touched is
 * the lifecycle's internal scope reference, updated with compare-and-set.
 */
package ru.valnovia.apps.viju;

import android.media.MediaFormat;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

public class SpanUtils {
    /**
     * Removes spans of the same class with exactly this start, end and flags before setting, so
     * repeated calls do not stack duplicates; same-class spans with any other range or flags stay.
     */
    public static void setSpanReplacing(Spannable spannable, Object obj, int i7, int i8, int i9) {
        for (Object obj2 : spannable.getSpans(i7, i8, obj.getClass())) {
            if (spannable.getSpanStart(obj2) == i7 && spannable.getSpanEnd(obj2) == i8 && spannable.getSpanFlags(obj2) == i9) {
                spannable.removeSpan(obj2);
            }
        }
        spannable.setSpan(obj, i7, i8, i9);
    }

    public static void checkArgument(boolean z7, String str) {
        if (!z7) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void logFormatted(String str, String str2, Object obj) {
        // The tagged string it returns is dropped as well.
        prefixTag(str);
        // The formatted text is discarded; only format errors surface here
        String.format(str2, obj);
    }

    public static final NavController findNavController(Fragment $this$findNavController) {
        Intrinsics.h($this$findNavController, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController($this$findNavController);
        Intrinsics.d(controller, "NavHostFragment.findNavController(this)");
        return controller;
    }

    /**
     * Returns the one scope cached on the lifecycle, creating it on first use. If another thread
     * installs a scope between the read and the compare-and-set, the set fails and the loop
     * returns that scope, so only the installing caller launches the registration block.
     */
    public static final CoroutineLifecycleScope lifecycleScope(HasLifecycle owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.f(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl scope;
        MainDispatcher mainDispatcher;
        do {
            scope = (LifecycleCoroutineScopeImpl) lifecycle.mInternalScopeRef.get();
            if (scope != null) {
                return scope;
            }
            JobHandle job = Jobs.supervisorJob(null, 1);
            Dispatcher defaultDispatcher = DefaultDispatchers.DEFAULT;
            mainDispatcher = MainDispatchers.dispatcher;
            MainDispatcher immediate = mainDispatcher.getImmediate();
            ScopeContext context = ScopeContext.Element.Defaults.plus((ContextElement) job, immediate);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.mInternalScopeRef.compareAndSet(null, scope));
        MiscUtils.launch(scope, mainDispatcher.getImmediate(), 0, new ScopeRegisterBlock(scope, null), 2, null);
        return scope;
    }

    public static String prefixTag(String str) {
        return Concat.concat("TransportRuntime.", str);
    }

    /**
     * Walks up from view itself, so passing viewGroup returns true; the walk ends with false at
     * null or at the first parent that is not a View.
     */
    public static boolean isDescendantOf(ViewGroup viewGroup, View view) {
        while (view != null) {
            if (view == viewGroup) {
                return true;
            }
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            view = (View) parent;
        }
        return false;
    }

    public static void setIntegerIfPresent(MediaFormat mediaFormat, String str, int i7) {
        // -1 marks an absent value: the key is left unset rather than written.
        if (i7 != -1) {
            mediaFormat.setInteger(str, i7);
        }
    }

    public static String interleave(String str, String str2) {
        // str must be as long as str2 or one character longer, else it throws; "ace" and "bd" give
        // "abcde", the extra last character of str coming unpaired.
        if (str.length() - str2.length() >= 0 && str.length() - str2.length() <= 1) {
            StringBuilder sb2 = new StringBuilder(str2.length() + str.length());
            for (int i7 = 0; i7 < str.length(); i7++) {
                sb2.append(str.charAt(i7));
                if (str2.length() > i7) {
                    sb2.append(str2.charAt(i7));
                }
            }
            return sb2.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    public static InputConnection applyHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        // Leaves an existing hint alone; otherwise copies the hint of the nearest HintSource
        // ancestor, stopping at the first non-View parent, and returns the connection unchanged.
        if (inputConnection != null && editorInfo.hintText == null) {
            ViewParent parent = view.getParent();
            while (true) {
                if (!(parent instanceof View)) {
                    break;
                } else if (parent instanceof HintSource) {
                    editorInfo.hintText = ((HintSource) parent).getHint();
                    break;
                } else {
                    parent = parent.getParent();
                }
            }
        }
        return inputConnection;
    }

    public static void setCsdBuffers(MediaFormat mediaFormat, List<byte[]> list) {
        for (int i7 = 0; i7 < list.size(); i7++) {
            // ByteBuffer.wrap does not copy, so later writes to a list array show through; keys
            // come from IndexedKeys.build with the csd- prefix and the list index.
            mediaFormat.setByteBuffer(IndexedKeys.build(15, "csd-", i7), ByteBuffer.wrap(list.get(i7)));
        }
    }

    public static final File toFile(Uri uri) {
        Intrinsics.g(uri, "<this>");
        // Only file URIs with a path convert; a content URI, or a file URI without a path, throws
        // IllegalArgumentException naming the URI.
        if (!Intrinsics.areEqual(uri.getScheme(), "file")) {
            String message = Intrinsics.stringPlus("Uri lacks 'file' scheme: ", uri);
            throw new IllegalArgumentException(message.toString());
        }
        String path = uri.getPath();
        if (path == null) {
            String message2 = Intrinsics.stringPlus("Uri path is null: ", uri);
            throw new IllegalArgumentException(message2.toString());
        }
        return new File(path);
    }
}
