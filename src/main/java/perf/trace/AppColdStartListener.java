package perf.trace;

/** Listener for initializing {@link FirebasePerformance} on App Cold Start */
public final class AppColdStartListener implements com.google.firebase.perf.application.a_2.a_3 {
	@Override
	public void onAppColdStart() {
		// Called only for its side effect; the returned instance is discarded.
		FirebasePerformance.getInstance();
	}
}
