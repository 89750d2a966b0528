// Stand-in for androidx.fragment.app.Fragment, which no registry here serves: the framework
// Fragment (getContext, getActivity, onCreateView, onViewCreated, onDestroy) under the androidx
// name.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
