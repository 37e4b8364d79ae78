package com.peldator.trost2.domain.client.activities

import app.navigation2.Navigator

/**
 * Opens UserStartGuideActivity.
 */
interface UserStartGuideNavigator : Navigator
