/*
 * Subclasses the AndroidX FragmentManager without adding or changing any behavior.
 */
package ru.valnovia.apps.viju;

import androidx.fragment.app.FragmentManager;

public class AppFragmentManager extends FragmentManager {

}
