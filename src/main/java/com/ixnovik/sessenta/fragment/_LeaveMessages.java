/*
 * An empty Fragment subclass; every behavior comes from Fragment's defaults.
 */
package com.ixnovik.sessenta.fragment;

import androidx.fragment.app.Fragment;

public class _LeaveMessages extends Fragment {
}
