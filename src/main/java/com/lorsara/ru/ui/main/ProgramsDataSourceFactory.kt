package com.lorsara.ru.ui.main

import androidx.paging.DataSource
import com.lorsara.ru.network.ApiService
import com.lorsara.ru.network.data.ProgramData
import javax.inject.Inject

/**
 * Creates a new ProgramsDataSource over the injected ApiService each time paging asks for one,
 * such as after invalidation.
 */
class ProgramsDataSourceFactory @Inject constructor(
    val apiService: ApiService
) : DataSource.Factory<Int, ProgramData>() {
    override fun create(): DataSource<Int, ProgramData> =
        ProgramsDataSource(apiService)
}
