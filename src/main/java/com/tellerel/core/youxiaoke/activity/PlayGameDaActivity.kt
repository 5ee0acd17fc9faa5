/*
 * Lets the user build a list of participants as rows inside parentLayout, each row having a name
 * field, two gender text buttons and a gender tag text view. onCreate wires the add and confirm
 * buttons and binds the row listeners to rows already in the layout; addPersonRow binds them to
 * each new row. No list is kept in fields: the views themselves hold the state, and the gender
 * choice lives only in each row's gender tag text. On confirm, rows are read in order into Person
 * objects and passed to the next activity under "person_list".
 */
package com.tellerel.core.youxiaoke.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity

class PlayGameDaActivity : BaseActivity() {

    // 数据模型：Person（支持Parcelable序列化传递）
    data class Person(
        val name: String,    // 姓名（不为空）
        val gender: String   // 性别（"男"/"女"）
    ) : Parcelable {
        /**
         * Reads the two strings in the same order writeToParcel writes them; the !! throws if
         * either string comes back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Order must match the Parcel constructor: name first, then gender.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(gender)
        }

        override fun describeContents(): Int = 0

        /**
         * Android looks up a static field called CREATOR to rebuild Parcelable objects, which is
         * why the companion carries this name.
         */
        companion object CREATOR : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel): Person = Person(parcel)
            override fun newArray(size: Int): Array<Person?> = arrayOfNulls(size)
        }
    }

    // 基础控件
    private lateinit var parentLayout: LinearLayout  // 添加视图的容器（item_person的父布局）
    private lateinit var addButton: Button          // 添加人员按钮
    private lateinit var confirmButton: Button      // 确认参与按钮

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game_da)

        // 1. 初始化基础控件
        parentLayout = findViewById(R.id.parent_layout)
        addButton = findViewById(R.id.add_button)
        confirmButton = findViewById(R.id.confirm_button)

        // 2. 给添加人员按钮绑定点击事件
        addButton.setOnClickListener { addPersonRow() }

        // 初始化：遍历已存在的默认视图，给其中的closeImg绑定删除功能
        for (i in 0 until parentLayout.childCount) {
            // Rows that come from the layout file would otherwise have no listeners, because only
            // addPersonRow binds new rows. Each child must contain closeImg, tv_boy, tv_girl and
            // gender_tag, or the listener setup fails.
            val childView = parentLayout.getChildAt(i)
            bindRemoveButton(childView) // 绑定单个子视图的删除按钮
            bindGenderButtons(childView) // 绑定单个子视图的性别按钮
        }

        // 3. 给确认参与按钮绑定点击事件（跳转下一页）
        confirmButton.setOnClickListener { confirmPlayers() }

    }

    // 动态加载item_person.xml
    private fun addPersonRow() {
        // Passing false makes inflate return the row itself, so the binds below target the row,
        // while parentLayout still supplies its layout params.
        val newPersonView = layoutInflater.inflate(
            R.layout.item_person,    // 加载item_person.xml
            parentLayout,            // 父容器为parentLayout
            false                    // 不立即附加到父容器（后续手动添加）
        )

        // 绑定删除按钮事件
        bindRemoveButton(newPersonView)

        // 绑定性别按钮交互（点击男/女切换颜色和性别标签）
        bindGenderButtons(newPersonView)

        // 将newPersonView作为子视图，添加到parentLayout
        parentLayout.addView(newPersonView)
    }

    // 交互逻辑：点击删除按钮移除对应子视图（从parentLayout中删除）
    private fun bindRemoveButton(view: View) {
        // The listener holds the whole row, not the clicked icon, so clicking removes the entire
        // row.
        view.findViewById<ImageView>(R.id.closeImg).setOnClickListener(
            RemoveViewListener(view)
        )
    }

    /**
     * 性别按钮交互逻辑
     * - 点击男/女按钮，切换文本颜色（男选中蓝色，女选中粉色，未选中灰色）
     * - 更新gender_tag为对应性别（"男"/"女"）
     */
    private fun bindGenderButtons(view: View) {
        val maleButton = view.findViewById<TextView>(R.id.tv_boy)
        val femaleButton = view.findViewById<TextView>(R.id.tv_girl)
        val genderTag = view.findViewById<TextView>(R.id.gender_tag)

        // 男按钮点击：选中为蓝色，女按钮变灰，性别标签设为"男"
        maleButton.setOnClickListener {
            maleButton.setTextColor(resources.getColor(R.color.blue))
            femaleButton.setTextColor(resources.getColor(R.color.gray))
            // The tag text is the only record of the choice, and confirmPlayers reads it back; a
            // row never tapped keeps the tag's initial text.
            genderTag.text = "男"
        }

        // 女按钮点击：选中为粉色，男按钮变灰，性别标签设为"女"
        femaleButton.setOnClickListener {
            femaleButton.setTextColor(resources.getColor(R.color.pink))
            maleButton.setTextColor(resources.getColor(R.color.gray))
            genderTag.text = "女"
        }
    }

    // 交互逻辑：校验姓名非空+至少2个参与者，跳转下一页
    private fun confirmPlayers() {
        val personList = mutableListOf<Person>()
        var allValid = true

        // 收集参与者信息并校验
        for (i in 0 until parentLayout.childCount) {
            val childView = parentLayout.getChildAt(i)
            val nameEdit = childView.findViewById<EditText>(R.id.name_edit)
            val name = nameEdit.text.toString().trim()

            // 校验姓名非空
            if (name.isEmpty()) {
                // A single empty name stops the scan; because allValid is checked first below, the
                // partial list is ignored. Example: names "A", "", "B" break at the second row and
                // show the fill-in toast.
                allValid = false
                break
            }

            val gender = childView.findViewById<TextView>(R.id.gender_tag).text.toString()
            personList.add(Person(name, gender))
        }

        // 校验结果反馈
        when {
            !allValid -> showToast("请填写所有姓名")
            // With no rows at all, the list is empty and allValid stays true, so this toast is
            // shown.
            personList.size < 2 -> showToast("至少需要两个参与者")
            else -> {
                // 跳转下一页并传递参数
                val intent = Intent(this, PlayGameNextDaActivity::class.java).apply {
                    // 传递Parcelable类型的参与者列表（需下一页同名Key接收）
                    putParcelableArrayListExtra("person_list", ArrayList(personList))
                }
                // The list is copied into an ArrayList because putParcelableArrayListExtra
                // requires that type.
                startActivity(intent)
            }
        }

    }

    // 内部类：删除视图的点击监听器
    private class RemoveViewListener(private val targetView: View) : View.OnClickListener {
        /**
         * The safe cast makes a click do nothing once the row has no LinearLayout parent.
         */
        override fun onClick(v: View?) {
            // 从父容器中移除目标视图
            (targetView.parent as? LinearLayout)?.removeView(targetView)
        }
    }

    // 辅助方法：显示Toast
    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
