/*
 * Supplies the counseling check repository as a function, delegating each call to
 * provideCounselingCheckRepository.
 */
package com.peldator.trost2.domain.counselingcheck

import ha.CounselingCheckRepository
import k7.provideCounselingCheckRepository

internal object RepositoryProvider : () -> CounselingCheckRepository {
    override fun invoke(): CounselingCheckRepository = provideCounselingCheckRepository()
}
