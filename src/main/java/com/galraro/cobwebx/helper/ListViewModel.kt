/*
 * Wraps three network calls (activity list, paged record list, record deletion), each run inside
 * launch and passed through handlerRequest, with request bodies built as JSON by Gson. Results
 * reach callers through callbacks or through analyzeDownloadLiveData, which each getRecordList
 * call overwrites with one page.
 */
package com.galraro.cobwebx.helper

import androidx.lifecycle.MutableLiveData
import com.galraro.cobwebx.base.BaseViewModel
import com.galraro.cobwebx.net.NetRepository
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ListViewModel :BaseViewModel(){

    fun getActivityList(successCallBack:(List<Activity>)-> Unit={}){
        launch{
            val response = NetRepository.queryListActivity()
            handlerRequest(response){
                successCallBack(it.data!!)
            }
        }
    }


    //记录列表
    val analyzeDownloadLiveData = MutableLiveData<List<AnalyzeRecord>>()

    fun getRecordList(pageNumber:Int){
        var request = LinkedHashMap<String,Any>()
        request["pageNumber"] = pageNumber
        // Page size is fixed at 10; only pageNumber changes between calls.
        request["pageSize"] = 10
        val json = Gson().toJson(request)
        val body =  json.toRequestBody("application/json".toMediaType())
        launch{
            val response = NetRepository.recordListQuery(body)
            handlerRequest(response){
                // The list is set only inside the handlerRequest block; a null data field makes
                // the !! assertion throw.
                analyzeDownloadLiveData.value = it.data!!
            }
        }
    }

    //删除记录
    fun recordDelete(list:List<Int>,successCallBack:()-> Unit={}){
        val data = LinkedHashMap<String,List<Int>>()
        // For list [4, 7] the body becomes {"recordIds":[4,7]}.
        data["recordIds"] = list
        val json = Gson().toJson(data)
        val body = json.toRequestBody("application/json".toMediaType())
        launch {
            val response = NetRepository.deleteRecord(body)
            handlerRequest(response){
                successCallBack()
            }
        }
    }

    override fun start() {

    }
}
