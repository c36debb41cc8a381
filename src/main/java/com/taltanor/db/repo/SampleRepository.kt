/*
 * Holds one lazily created SampleRepository, which the first getInstance call builds and every
 * later call returns again.
 */
package com.taltanor.db.repo

class SampleRepository private constructor() {

    companion object {
        private var instance: SampleRepository? = null

        fun getInstance(): SampleRepository {
            var repository = instance
            if (repository == null) {
                repository = SampleRepository()
                instance = repository
            }
            return repository
        }
    }

}
