package screen

import app.navigation2.Navigator

/**
 * Opens the counseling check form (CounselingCheckActivity); CounselingCheckDependencies implements it.
 */
interface CounselingCheckNavigator : Navigator
