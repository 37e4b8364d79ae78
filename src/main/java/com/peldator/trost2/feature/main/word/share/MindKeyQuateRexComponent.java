/*
 * Declares the single entry point that fills a MindKeyQuateRexActivity's fields.
 */
package com.peldator.trost2.feature.main.word.share;

public interface MindKeyQuateRexComponent
{
    void injectMindKeyQuateRexActivity(
            MindKeyQuateRexActivity mindKeyQuateRexActivity);
}
