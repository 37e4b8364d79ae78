package screen

import app.navigation2.Navigator

/**
 * Opens the counseling check report (CounselingCheckResultActivity); CounselingCheckResultDependencies implements it.
 */
interface CounselingCheckResultNavigator : Navigator
