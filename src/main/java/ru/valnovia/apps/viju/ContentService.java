package ru.valnovia.apps.viju;

import android.os.IInterface;

/**
 * Binder-facing contract that adds no methods beyond those of IInterface.
 */
public interface ContentService extends IInterface {

}
