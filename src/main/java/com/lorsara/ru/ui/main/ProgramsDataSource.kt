/*
 * Loads the programs list page by page for the paging library, keyed by page number starting at
 * INITIAL_PAGE. Each load calls loadPortion, which fetches one page asynchronously and maps the
 * API models to ProgramData. loadInitial reports the first page with a next key of 2. loadAfter
 * moves forward until a page comes back empty, and loadBefore only loads for keys above zero.
 */
package com.lorsara.ru.ui.main

import androidx.paging.PageKeyedDataSource
import com.lorsara.ru.network.ApiService
import com.lorsara.ru.network.data.PostData
import com.lorsara.ru.network.data.Program
import com.lorsara.ru.network.data.ProgramData
import com.lorsara.ru.network.data.responses.ProgramsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProgramsDataSource(
    val apiService: ApiService
) : PageKeyedDataSource<Int, ProgramData>() {
    companion object {
        const val INITIAL_PAGE = 1
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ProgramData>
    ) {
        // The requested load size and placeholders are ignored. The previous key is 0 and the next
        // key is 2.
        loadPortion(INITIAL_PAGE) { programs ->
            callback.onResult(programs, 0, 2)
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ProgramData>
    ) {
        // Key 3 loads page 3 and reports 2 as the next earlier key. Key 0, the previous key
        // loadInitial reports, makes no request and leaves the callback uncalled.
        if (params.key > 0) {
            loadPortion(params.key) { programs ->
                callback.onResult(programs, params.key-1)
            }
        }
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ProgramData>
    ) {
        // An empty page ends the list.
        loadPortion(params.key) { programs ->
            callback.onResult(programs, if (programs.isEmpty()) null else params.key+1)
        }
    }

    /**
     * Maps API programs and their posts to ProgramData and PostData. loadCallback gets them for a
     * successful response with a non-null body and list, and an empty list for any other response
     * or a failure, so paging always hears back.
     */
    private fun loadPortion(page: Int, loadCallback: (List<ProgramData>) -> Unit) {
        apiService.getPrograms(page).enqueue(object : Callback<ProgramsResponse> {
            override fun onResponse(
                call: Call<ProgramsResponse>,
                response: Response<ProgramsResponse>
            ) {
                if (response.isSuccessful) {
                    response.body()?.list?.let {
                        loadCallback(it.map { program: Program ->
                            ProgramData(
                                program.title,
                                program.thumbnail,
                                program.posts.map { post ->
                                    PostData(
                                        post.title, post.content, post.video)
                                }
                            )
                        })
                        // Returning here skips the empty-list fallback below, so the callback
                        // fires once per response.
                        return
                    }
                }
                loadCallback(emptyList())
            }

            override fun onFailure(call: Call<ProgramsResponse>, t: Throwable) {
                loadCallback(emptyList())
            }
        })
    }
}
