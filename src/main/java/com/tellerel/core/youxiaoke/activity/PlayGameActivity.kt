/*
 * Collects named participants, one row each with a name field, a gender choice and a remove
 * button, and sends them as Parcelable Person objects to PlayGameNextActivity. Rows already in the
 * layout and rows added later get the same listeners through bindRemoveButton and
 * bindGenderButtons. When confirm is pressed, startGame reads every child of parentLayout back
 * into a Person.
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

class PlayGameActivity : BaseActivity() {

    private lateinit var parentLayout: LinearLayout
    private lateinit var addButton: Button
    private lateinit var confirmButton: Button

    data class Person(val name: String, val gender: String) : Parcelable {
        /**
         * Reads the fields in the order writeToParcel writes them; a null string in the parcel
         * throws here because of the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(gender)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android can find it when rebuilding Person from an Intent extra.
         */
        companion object CREATOR : Parcelable.Creator<Person> {
            override fun createFromParcel(parcel: Parcel): Person {
                return Person(parcel)
            }

            override fun newArray(size: Int): Array<Person?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_game)

        parentLayout = findViewById(R.id.parent_layout)
        addButton = findViewById(R.id.add_button)
        confirmButton = findViewById(R.id.confirm_button)

        // 添加人员行
        addButton.setOnClickListener {
            addPersonRow()
        }

        // 初始化删除按钮与性别选择按钮
        for (i in 0 until parentLayout.childCount) {
            val child = parentLayout.getChildAt(i)
            bindRemoveButton(child)
            bindGenderButtons(child)
        }

        // 确认按钮
        confirmButton.setOnClickListener {
            startGame()
        }
    }

    private fun addPersonRow() {
        val newRow = layoutInflater.inflate(R.layout.item_person, parentLayout, false)
        bindRemoveButton(newRow)
        bindGenderButtons(newRow)
        parentLayout.addView(newRow)
    }

    private fun startGame() {
        val personList = ArrayList<Person>()
        var allValid = true

        // Validation stops at the first blank name: with names "A", "  " and "B", the second row
        // trims to empty, the loop breaks and the missing-name toast shows.
        for (i in 0 until parentLayout.childCount) {
            val personRow = parentLayout.getChildAt(i)
            val nameEditText = personRow.findViewById<EditText>(R.id.name_edit)
            val name = nameEditText.text.toString().trim()

            if (name.isEmpty()) {
                allValid = false
                break
            }

            // The gender is whatever text gender_tag holds, so a row whose gender buttons were
            // never tapped keeps the layout's own text.
            val genderTag = personRow.findViewById<TextView>(R.id.gender_tag)
            val gender = genderTag.text.toString()

            personList.add(Person(name, gender))
        }

        if (!allValid) {
            showToast("请填写所有姓名")
            return
        }

        // Two filled rows give a list of size 2 and pass, while a single row stops here.
        if (personList.size < 2) {
            showToast("至少需要两个参与者")
            return
        }

        val intent = Intent(this, PlayGameNextActivity::class.java)
        // The receiving activity must read the list under the same "person_list" key.
        intent.putParcelableArrayListExtra("person_list", personList)
        startActivity(intent)
    }

    private fun bindRemoveButton(row: View) {
        val removeButton = row.findViewById<ImageView>(R.id.closeImg)
        removeButton.setOnClickListener {
            // The as? cast yields null once the row has left its parent, so a second click on the
            // same row does nothing.
            val parent = row.parent as? LinearLayout
            parent?.removeView(row)
        }
    }

    private fun bindGenderButtons(row: View) {
        val tvBoy = row.findViewById<TextView>(R.id.tv_boy)
        val tvGirl = row.findViewById<TextView>(R.id.tv_girl)
        val genderTag = row.findViewById<TextView>(R.id.gender_tag)

        // Each button colors itself, greys the other and writes its label into gender_tag, which
        // startGame later reads.
        tvBoy.setOnClickListener {
            tvBoy.setTextColor(resources.getColor(R.color.blue))
            tvGirl.setTextColor(resources.getColor(R.color.gray))
            genderTag.text = "男"
        }

        tvGirl.setOnClickListener {
            tvGirl.setTextColor(resources.getColor(R.color.pink))
            tvBoy.setTextColor(resources.getColor(R.color.gray))
            genderTag.text = "女"
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
