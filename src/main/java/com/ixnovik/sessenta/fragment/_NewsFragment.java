/*
 * Extends Fragment without overrides, so it inherits every default unchanged.
 */
package com.ixnovik.sessenta.fragment;

import androidx.fragment.app.Fragment;

public class _NewsFragment extends Fragment {
}
