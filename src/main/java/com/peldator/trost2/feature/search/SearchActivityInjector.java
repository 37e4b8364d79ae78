/*
 * Implemented by the generated component so BaseSearchActivity can inject a SearchActivity.
 */
package com.peldator.trost2.feature.search;

public interface SearchActivityInjector {
	void injectSearchActivity(SearchActivity activity);

}
