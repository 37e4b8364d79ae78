/*
 * Declares the injection method that fills a MissionActivity's dependencies.
 */
package com.peldator.trost2.domain.mission;

public interface MissionActivityComponent {
    void injectMissionActivity(MissionActivity missionActivity);
}
