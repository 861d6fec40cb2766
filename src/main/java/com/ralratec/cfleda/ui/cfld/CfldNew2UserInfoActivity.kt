/*
 * Lets the user pick a school stage, subject and city, shows the choices on screen, and on
 * completion saves them to UserSession and starts EntryLauncher with a key built from them. Stage
 * and subject are chosen in an in-page overlay whose grid list showPicker rebuilds each time it
 * opens. A tapped option goes through optionCallback, which reads pickerType to decide which field
 * to update. City comes from a separate picker screen through cityLauncher. The grade, subject and
 * city fields start from stored session values, and both the labels and the completion step read
 * them.
 */
package com.ralratec.cfleda.ui.cfld

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.EnterInfoBinding
import app.binding.ItemOptionBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hf.sxcece.ssxc.EntryLauncher
import com.ralratec.cfleda.base.BaseActivity
import com.ralratec.cfleda.entity.CityEntity
import com.ralratec.cfleda.utils.Navigator
import ext.click
import ext.hide
import ext.show
import app.res.ColorRes
import com.ralratec.cfleda.utils.UserSession

class CfldNew2UserInfoActivity : BaseActivity() {

    /**
     * Assigned in onCreate before bindViews runs; because it is lateinit, reading it before that
     * throws.
     */
    private lateinit var binding: EnterInfoBinding
    // 年级选项
    private val gradeOptions = arrayListOf("幼儿", "小学", "初中", "高中")
    // 科目选项
    private val subjectOptions = arrayListOf("语文", "数学", "英语", "历史", "地理", "生物", "物理", "化学", "政治", "音乐", "美术", "信息", "体育")

    // 选择城市
    private val cityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The launcher is registered as a field initializer so it exists before the activity
        // starts, as the activity result API requires. A cancelled pick or a result without an
        // "entity" extra leaves the current city unchanged.
        if (it.resultCode == Activity.RESULT_OK) {
            val newCity = it.data?.getParcelableExtra<CityEntity>("entity")
            if (newCity != null) {
                selectedCity = newCity
                binding.cityTv.text = newCity.name
                city = newCity.name
            }
        }
    }
    private var selectedCity: CityEntity? = null
    // 年级，默认小学
    private var grade: String = UserSession.getGrade()?:"小学"
    // 科目，默认数学
    private var subject: String = UserSession.getSubject()?:"数学"
    // 城市，默认北京
    private var city: String = UserSession.getCity()?:"北京"
    // 选择类型，1年级、2科目、3城市
    private var pickerType: Int = 1

    override fun initImmersionBar() {
        ImmersionBar.with(this).reset()
            .statusBarColor(ColorRes.transparent)
            .statusBarDarkFont(true)
            .init()
    }
    /**
     * Fills the three value labels from the current fields and wires every click; onCreate calls
     * it once, after the binding exists.
     */
    private fun bindViews() {
        // 年级
        binding.educationTv.text = grade
        // 科目
        binding.subjectTv.text = subject
        // 城市
        binding.cityTv.text = city
        // 关闭弹窗
        binding.selectClose.click {
            // Both the close button and a tap on the overlay background dismiss the picker without
            // changing any value.
            binding.selectLayout.hide()
        }
        // 空白处关闭弹窗
        binding.selectLayout.click {
            binding.selectLayout.hide()
        }
        // 点击年级，弹出选择弹窗
        binding.educationLayout.click {
            showPicker(1)
        }
        // 点击科目，弹出选择弹窗
        binding.subjectLayout.click {
            // The stage "幼儿" has no subject, so the subject picker does not open for it.
            if (grade != "幼儿"){
                showPicker(2)
            }
        }
        // 点击城市，跳转选择面板
        binding.cityLayout.click {
            // The current city name is handed to the picker, and the chosen city comes back
            // through cityLauncher.
            Navigator.openCityPicker(this@CfldNew2UserInfoActivity, cityLauncher, city)
        }
        // 点击完成
        binding.completeBtn.click {
            // 保存用户信息
            UserSession.saveGrade(grade)
            UserSession.saveSubject(subject)
            UserSession.saveCity(city)
            // 年级：幼儿园、小学、初中、高中
            when(grade){
                "幼儿"->{
                    // The launch key depends on the stage. "幼儿" maps to "幼师", and "初中" or "高中"
                    // append the subject, so "高中" with "物理" gives "高中物理". Any other stage, such as
                    // "小学", is used alone. The activity finishes after each launch.
                    EntryLauncher.start(this,"幼师")
                    finish()
                }
                "初中","高中"->{
                    EntryLauncher.start(this,grade + subject)
                    finish()
                }
                else->{
                    EntryLauncher.start(this,grade)
                    finish()
                }
            }
        }
    }

    /**
     * 选择类型，1年级、2科目、3城市。
     * 打开选择窗口
     * */
    fun showPicker(type: Int) {
        // pickerType is stored first because optionCallback later reads it to know which field a
        // tapped option belongs to.
        pickerType = type
        // 当前选中的值
        val sourceValue = if (pickerType == 1) {
            grade
        } else if (pickerType == 2) {
            subject
        } else {
            city
        }
        // A new adapter is made each time the picker opens, so it captures the current value and
        // shows the matching option as selected.
        val optionAdapter = OptionAdapter(sourceValue)
        // 显示选择弹窗
        binding.selectLayout.show()
        if (pickerType == 1 || pickerType == 2) {
            // Options are laid out three per row, so the 13 subjects fill five rows.
            binding.rcView.layoutManager = GridLayoutManager(binding.rcView.context, 3)
            binding.rcView.adapter = optionAdapter
            // 类型为年级
            if (pickerType == 1) {
                binding.selectTitle.text = "请选择报考学段"
                optionAdapter.submitList(gradeOptions)
            } else {
                binding.selectTitle.text = "请选择报考科目"
                optionAdapter.submitList(subjectOptions)
            }
        }
    }

    /**
     * Binds option strings to item views; selectedValue is fixed when the adapter is constructed.
     */
    inner class OptionAdapter(
        private val selectedValue: String
    ) : BaseQuickAdapter<String, OptionAdapter.OptionViewHolder>() {

        inner class OptionViewHolder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = ItemOptionBinding.inflate(LayoutInflater.from(context), parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: OptionViewHolder,
            position: Int,
            item: String?
        ) {
            holder.binding.optionTv.text = item
            // Only the item whose text equals selectedValue is marked, with strings compared by
            // content.
            if (selectedValue == item) {
                holder.binding.optionTv.isSelected = true
            }
            holder.binding.optionTv.click {
                // Clicks are forwarded to the activity's optionCallback; if that callback is null,
                // taps do nothing.
                optionCallback?.invoke(position, item)
            }
        }
    }

    /**
     * 选项点击回调
     * */
    var optionCallback: ((Int, String?) -> Unit)? =
        { _: Int, option: String? ->
            if (option != null) {
                // 1、关闭弹窗
                binding.selectLayout.hide()
                // pickerType, set by the most recent showPicker call, decides which field takes
                // the option.
                if (pickerType == 1) {
                    grade = option
                    binding.educationTv.text = grade
                    if (grade == "幼儿"){
                        // Choosing "幼儿" shows "无" for the subject but keeps the subject value,
                        // which reappears if another stage is chosen later.
                        binding.subjectTv.text = "无"
                    }else{
                        binding.subjectTv.text = subject
                    }
                } else if (pickerType == 2) {
                    subject = option
                    binding.subjectTv.text = subject
                } else {
                    city = option
                    binding.cityTv.text = city
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before bindViews touches its
        // views.
        binding = EnterInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindViews()
    }
}
