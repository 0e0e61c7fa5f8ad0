/*
 * Adapts one stored one-argument callback to three listener interfaces, and the kind set at
 * construction decides how an incoming value is cast before it is passed on. handleResult treats
 * kind 1 as a list of uris and every other kind as a Boolean. accept treats kind 4 as an untyped
 * value and every other kind as a Throwable. onComplete ignores kind and forwards the task's
 * result.
 */
package ru.valnovia.apps.viju;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class CallbackForwarder implements OnCompleteListener, ResultHandler, ValueConsumer {

    /**
     * Chooses the branch in handleResult and accept; onComplete never reads it. A kind a method
     * does not expect falls to that method's default case, so a mismatch surfaces as a
     * ClassCastException on the cast instead of being rejected here.
     */
    public final int kind;

    public final OneArgFunction callback;

    public CallbackForwarder(OneArgFunction callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void handleResult(Object it) {
        switch (this.kind) {
            case 1:
                OneArgFunction onContentResult = callback;
                List uris = (List) it;
                int i = BaseDialogFragment.DEFAULT_REQUEST_CODE;
                mw0.g(onContentResult, "$onContentResult");
                mw0.f(uris, "uris");
                onContentResult.invoke(uris);
                return;
            default:
                OneArgFunction onCameraResult = callback;
                Boolean result = (Boolean) it;
                int i2 = BaseDialogFragment.DEFAULT_REQUEST_CODE;
                mw0.g(onCameraResult, "$onCameraResult");
                mw0.f(result, "it");
                onCameraResult.invoke(result);
                return;
        }
    }

    @Override
    public void accept(Object it) {
        switch (this.kind) {
            // Kind 3 and the default case behave the same, both casting to Throwable.
            case 3:
                OneArgFunction onFailure = callback;
                Throwable throwable = (Throwable) it;
                mw0.g(onFailure, "$onThrowable");
                mw0.f(throwable, "it");
                onFailure.invoke(throwable);
                return;
            case 4:
                OneArgFunction onValue = callback;
                mw0.g(onValue, "$onValue");
                onValue.invoke(it);
                return;
            default:
                OneArgFunction onThrowable = callback;
                Throwable throwable2 = (Throwable) it;
                mw0.g(onThrowable, "$onThrowable");
                mw0.f(throwable2, "it");
                onThrowable.invoke(throwable2);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        OneArgFunction tokenFun = callback;
        mw0.g(tokenFun, "$tokenFun");
        mw0.g(task, "it");
        // getResult is read without first checking whether the Play services Task succeeded; on a
        // failed or cancelled task that call throws instead of invoking the callback.
        tokenFun.invoke(task.getResult());
    }
}
