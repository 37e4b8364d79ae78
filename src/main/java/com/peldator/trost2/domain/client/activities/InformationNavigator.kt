package com.peldator.trost2.domain.client.activities

import app.navigation2.Navigator

/**
 * Opens InformationActivity.
 */
interface InformationNavigator : Navigator
