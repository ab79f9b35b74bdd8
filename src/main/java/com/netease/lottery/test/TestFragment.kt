/*
 * Debug screen that lists test pages fetched from the server, lets the user edit a url and a query
 * parameter, and opens the combined address in a web page. onViewCreated inflates root first,
 * because every view getter looks up inside it, then wires the list and parameter box in initViews
 * before loadData fills dataList. loadData refills dataList and notifies the adapter. Further
 * buttons open the last log file in a viewer and delete the cache and log directories.
 */
package com.netease.lottery.test

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import cache.CacheCleaner
import com.netease.lottery.base.BaseFragment
import com.netease.lottery.manager.web.HTMLViewerActivity
import com.netease.lottery.manager.web.fragment.DefaultWebFragment
import com.netease.lottery.model.ApiBaseKotlin
import com.netease.lottery.network.ApiCallback
import com.netease.lottery.network.ApiClient
import com.netease.lotterynews.R
import app.util.file.FileUtils
import java.io.File

class TestFragment : BaseFragment() {

    companion object

    private val dataList: MutableList<TestEntity> = mutableListOf()
    private val adapter: TestAdapter by lazy { TestAdapter() }
    private lateinit var root: View
    /**
     * Each getter runs findViewById on root at every access, so none may be read before
     * onViewCreated assigns root.
     */
    private val vUrlEdit get() = root.findViewById<EditText>(R.id.vUrlEdit)!!
    private val vList get() = root.findViewById<RecyclerView>(R.id.vList)!!
    private val vParam get() = root.findViewById<AutoCompleteTextView>(R.id.vParam)!!
    private val vClearParam get() = root.findViewById<View>(R.id.vClearParam)!!
    private val vGo get() = root.findViewById<View>(R.id.vGo)!!
    private val vLog get() = root.findViewById<View>(R.id.vLog)!!
    private val vClear get() = root.findViewById<View>(R.id.vClear)!!

    private fun initViews() {
        adapter.setNewInstance(dataList)
        // Tapping a row copies its first url into the edit box, or empty text when it has none.
        adapter.setOnItemClickListener { adapter, _, position ->
            vUrlEdit.text = Editable.Factory.getInstance().newEditable((adapter.data[position] as TestEntity).url?.firstOrNull() ?: "")
        }
        vList.adapter = adapter
        vList.layoutManager = LinearLayoutManager(context)

        // Sets the clear button's starting visibility, since the watcher below reacts only to
        // later edits.
        if (vParam.text.isNotEmpty()) {
            vClearParam.visibility = View.VISIBLE
        } else {
            vClearParam.visibility = View.GONE
        }

        vParam.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    vClearParam.visibility = View.VISIBLE
                } else {
                    vClearParam.visibility = View.GONE
                }
            }
        })

        // Suggestions for the parameter box come from a string array resource; the adapter stays
        // null when the fragment has no context.
        val adapters = context?.let {
            ArrayAdapter.createFromResource(
                    it,
                    R.array.webview_test_param1,
                    android.R.layout.simple_dropdown_item_1line
            )
        }
        vParam.setAdapter(adapters)

    }

    private fun loadData() {
        ApiClient.getApi().getTestPageList().enqueue(object : ApiCallback<ApiBaseKotlin<TestBase?>?>() {
            override fun onSuccess(response: ApiBaseKotlin<TestBase?>?) {
                response?.data?.dataList.toString()
                response?.data?.dataList?.let {
                    // The list is only replaced when the response carries a dataList; clearing
                    // first keeps repeated loads from duplicating rows, and a fixed news test page
                    // is put at the top.
                    dataList.clear()
                    dataList.add(TestEntity(name = "新闻测试页面", url = mutableListOf(
                           "https://newsapp.example/html/newsclient/api/index.html"
                           )
                    ))
                    dataList.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //设置布局
        root = View.inflate(activity, R.layout.fragment_test, null)
        setContentView(root, true)

        setTitle("Test")

        initViews()

        loadData()

        vGo.setOnClickListener {
            // Joins url and parameter with a question mark, e.g. page.html and a=1 give
            // page.html?a=1; the mark is added even when the parameter is empty.
            DefaultWebFragment.start(context,"", (vUrlEdit.text).toString() + "?" + vParam.text.toString())
        }

        vLog.setOnClickListener {
            startActivity(Intent(activity, HTMLViewerActivity::class.java).also {
                // Builds a file uri for netease_log_last.txt inside the nr_log folder under the
                // app's files directory.
                it.data = Uri.parse("file://" + (activity?.filesDir).toString() + "/nr_log/netease_log_last.txt")
            })
        }

        vClear.setOnClickListener {
            // Deletes the cache directory and the nr_log folder, then calls CacheCleaner.clear.
            activity?.cacheDir?.path?.let { FileUtils.deleteDir(File(it)) }
            FileUtils.deleteDir(File((activity?.filesDir).toString() + "/nr_log/"))
            CacheCleaner.clear()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
