/*
 * Contract a component implements to inject the recommendation activity.
 */
package com.peldator.trost2.domain.recommend;

public interface RecommendActivityInjector {
    void injectRecommendActivity(RecommendActivity activity);
}
