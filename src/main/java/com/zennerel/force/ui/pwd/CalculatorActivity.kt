/*
 * Runs a calculator keypad whose display also acts as a password check. Every button edits the
 * currentInput buffer and then mirrors it into resultText through refreshDisplay. A text listener
 * on that field and the equals handler both compare against AppCache.pwd, and either one calls
 * openNextActivity on a match. An expression holds one operator between two operands; evaluate and
 * the operator handler split it on the same character class and parse each side with parseOperand.
 * The literal "出错了" in the buffer marks an error state, which every input button clears before
 * doing anything else.
 */
package com.zennerel.force.ui.pwd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import analytics.Analytics
import app.repository.AppCache
import app.textinput.ViewUtils
import app.textinput.setThrottledClick
import app.textinput.addOnTextChangedListener
import app.ui.topinset.NoOpTopInserter
import com.zennerel.force.databinding.ActivityCalculatorBinding
import com.solroto.base.binding.BindingActivity

/**
 * 计算器页（密码输入页）。
 *
 * 设计目标：
 * 1. 通过文本框和按钮实现基础算术输入，最终计算结果作为“密码”参与校验。
 * 2. 当结果或输入命中目标密码时，跳转下一页；否则展示当前结果。
 * 3. 兼容全角/半角运算符。
 */
class CalculatorActivity : BindingActivity<ActivityCalculatorBinding>() {

    override fun getBinder(): NoOpTopInserter = NoOpTopInserter()

    /**
     * This buffer is the source of truth and the EditText only shows it, so every edit must go
     * through clearAndRefresh, appendAndRefresh or deleteLastChar to keep the two in step.
     */
    private val currentInput = StringBuilder()
    private lateinit var resultField: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        resultField = binding.resultText
        with(AppCache) {
            // The flag is stored before the tip is shown, so the password appears only on the
            // first entry; INVISIBLE keeps the tip's layout space.
            if (!pwdTipShow) {
                pwdTipShow = true
                binding.pwdTips.visibility = View.VISIBLE
                binding.pwdTips.text = "您的密码是：" + pwd + "，下次进入不再提醒"
            }else{
                binding.pwdTips.visibility = View.INVISIBLE
            }
        }
        //监听变化判断数字是否符合密码
        resultField.addOnTextChangedListener { s: CharSequence?, start, before, count ->
            if (s.toString() == AppCache.pwd) {
                // This fires for every setText from refreshDisplay, so typing the password digits
                // directly, or a percent or operator result that equals it, opens the next page
                // without pressing equals.
                openNextActivity()
            }
        }
        //等于号
        binding.equalBtn.setThrottledClick(interval = 10){
            if (currentInput.isEmpty() == true || isErrorState()) {
                // 无效计算清空输入内容
                clearAndRefresh(currentInput)
                return@setThrottledClick
            }
            val expression = currentInput.toString()

            // A null from evaluate (no operator, a missing operand, an unparsable number or
            // division by zero) leaves the input unchanged. For example, 12÷4 gives 3.0, which is
            // formatted as 3.
            evaluate(expression)?.let { result ->
                // 格式化结果
                formatNumber(result)?.let { formattedResult ->
                    if(formattedResult == AppCache.pwd){
                        //匹配上密码，前往下个页面
                        openNextActivity()
                    }else{
                        // 回退面板并展示
                        clearAndRefresh(currentInput)
                        // The result replaces the expression, so a digit pressed next extends it:
                        // 3 then 5 shows 35.
                        appendAndRefresh(currentInput, formattedResult)
                    }
                }
            }
        }

        // AC：清空
        binding.acBtn.setThrottledClick(interval = 10L) {
            clearAndRefresh(currentInput)
        }
        // 删除
        binding.deleteBtn.setThrottledClick(interval = 10L) {
            if (isErrorState()) {
                // 错误态 → 清空输入
                clearAndRefresh(currentInput)
            }else{
                // 正常态 → 删字符
                deleteLastChar(currentInput)
            }
        }
        // 百分号逻辑
        binding.percentBtn.setThrottledClick {
            if (isErrorState()) {
                // 错误态 → 清空输入
                clearAndRefresh(currentInput)
                return@setThrottledClick
            }
            val inputStr = currentInput.toString()
            // 仅支持无运算符的纯数字（如123 → 1.23）
            if (hasNoOperator(inputStr)) {
                val num = currentInput.toString().toDoubleOrNull() ?: return@setThrottledClick
                val result = num / 100
                clearAndRefresh(currentInput) // 清空后重新拼接
                appendAndRefresh(currentInput, formatNumber(result)) // 同步刷新
            }
            // 有运算符 → 静默失败，不处理
        }
        // 运算符按钮：+ - × ÷
        ViewUtils.setThrottledClickListeners(
            listOf(binding.plusBtn, binding.subtractBtn, binding.multiplyBtn, binding.divideBtn)
        ) { view ->
            if (isErrorState()) {
                // 错误态 → 清空输入
                clearAndRefresh(currentInput)
                return@setThrottledClickListeners
            }
            // 基础校验
            val currentStr = currentInput.toString()
            if (currentStr.isEmpty()) return@setThrottledClickListeners // 无首数不允许运算符
            // The button label itself is appended, so chaining below happens only when the labels
            // are among the characters ＋－÷× that the regex recognises.
            val operator = (view as TextView).text.toString()
            val opRegex = Regex("[＋－÷×]")
            val opMatch = opRegex.find(currentInput)
            // With no operator yet, this press appends the operator. With one already present,
            // this press evaluates the pending expression and the operator follows its result.
            if (opMatch == null) {
                // 尚无运算符 → 直接追加
                appendAndRefresh(currentInput, operator)
                return@setThrottledClickListeners
            }
            // Example: with 12＋3, pressing × gives the operands 12 and 3 and shows 15×. With a
            // trailing operator such as 12＋ there is one operand, so the press is ignored and the
            // operator stays as it was.
            val operands = opRegex.split(currentInput).filter { it.isNotEmpty() }
            if (operands.size != 2) return@setThrottledClickListeners
            val a = parseOperand(operands[0])
            val b = parseOperand(operands[1])
            // An operand that fails to parse, such as 1.2.3 built from separate dot presses,
            // switches the buffer to the error state.
            if (a == null || b == null) {
                clearAndRefresh(currentInput)
                appendAndRefresh(currentInput, "出错了")
                return@setThrottledClickListeners
            }
            // Division by zero gives null here, so the error text is shown and the new operator is
            // dropped.
            val result = when (opMatch.value.trim()) {
                "+", "＋" -> a + b
                "-", "－" -> a - b
                "×" -> a * b
                "÷" -> if (b != 0.0) a / b else null
                else -> null
            }

            // 清空后以计算结果为新起点
            clearAndRefresh(currentInput)
            // 结果转字符串（保留现有格式化逻辑）
            val resultStr = result?.let { formatNumber(result) } ?: "出错了"
            // 回显结果
            appendAndRefresh(currentInput, resultStr)
            if (result != null) appendAndRefresh(currentInput, operator)
        }
        // 小数点按钮
        binding.dotBtn.setThrottledClick(interval = 10L) {btn->
            if (isErrorState()) {
                // 错误态 → 清空输入
                clearAndRefresh(currentInput)
                return@setThrottledClick
            }
            // Only an empty buffer and a dot right after a dot are blocked; a dot after an
            // operator, as in 5＋., is still appended.
            if (currentInput.isEmpty() == true) return@setThrottledClick // 禁止首位输入小数点（如".123"无效）
            // 获取最后一个输入字符
            val lastChar = currentInput.last().toString()
            // 禁止连续小数点（如"123.."无效）
            if (lastChar == ".") return@setThrottledClick

            // 追加小数点
            appendAndRefresh(currentInput, btn.text.toString())
        }
        // 数字按钮：0-9（包含共用事件逻辑）
        ViewUtils.setThrottledClickListeners(
            listOf(
                binding.numOne, binding.numTwo, binding.numThree,
                binding.numFour, binding.numFive, binding.numSix,
                binding.numSeven, binding.numEight, binding.numNine,
                binding.numZero,binding.numZeroo
            )
        ) { view ->
            if (isErrorState()) {
                // 错误态 → 清空输入
                clearAndRefresh(currentInput)
                return@setThrottledClickListeners
            }
            appendAndRefresh(currentInput, (view as TextView).text.toString())
        }
    }

    /**
     * The error text is only ever written right after a clear, so it always fills the whole buffer
     * and this equality check finds it.
     */
    private fun isErrorState(): Boolean = currentInput.toString() == "出错了"

    private fun deleteLastChar(builder: StringBuilder) {
        if (builder.isNotEmpty()) {
            builder.deleteCharAt(builder.lastIndex)
            refreshDisplay(builder)
        }
    }

    private fun refreshDisplay(builder: StringBuilder) {
        binding.resultText.setText(builder.toString())
    }

    private fun clearAndRefresh(builder: StringBuilder) {
        builder.clear()
        refreshDisplay(builder)
    }

    private fun appendAndRefresh(builder: StringBuilder, value: String) {
        builder.append(value)
        refreshDisplay(builder)
    }


    /**
     * Splitting on every operator character means 1＋2＋3 yields three operands and returns null;
     * the first operator found decides the operation.
     */
    private fun evaluate(expression: String): Double? {
        val opRegex = Regex("[＋－÷×]")
        val opMatch = opRegex.find(expression) ?: run {
            // 无运算符 → 无法计算
            return null
        }
        val operator = opMatch.value
        val operands = expression.split(opRegex).filter { it.isNotEmpty() }
        if (operands.size != 2) return null // 非二元表达式
        // 全角正负号转半角后解析
        val a = parseOperand(operands[0]) ?: return null
        val b = parseOperand(operands[1]) ?: return null

        return when (operator.trim()) {
            "×", "＋", "+", "-", "－" -> when (operator.trim()) {
                "×" -> a * b
                "＋", "+" -> a + b
                "－", "-" -> a - b
                else -> null
            }
            "÷" -> if (b == 0.0) null else a / b // 除数为0 → 无效
            else -> null
        }
    }

    private fun hasNoOperator(inputStr: String): Boolean {
        val regex = Regex("[＋－÷×]")
        return !regex.containsMatchIn(inputStr)
    }

    private fun parseOperand(operandStr: String): Double? {
        return operandStr.replace(Regex("[＋－]"), OperatorSymbolMapper).toDoubleOrNull()
    }
    private fun formatNumber(num: Double): String {
        return when {
            // A whole value prints with no decimals, e.g. 15.0 → 15.
            num % 1.0 == 0.0 -> String.format(java.util.Locale.ROOT, "%.0f", num) // 整数（无小数点）
            else -> {
                // 小数：去掉末尾多余的0和小数点（如0.50 → 0.5，1.2300 → 1.23）
                String.format(java.util.Locale.ROOT, "%.10f", num).replace(Regex("0*$"), "").replace(Regex("\\.$"), "")
            }
        }
    }

    private fun openNextActivity() {
        // The target page comes from Analytics.nextPage(); finishing removes this activity from
        // the back stack, so Back does not return to the keypad.
        startActivity(Intent(this,Analytics.nextPage().pageClass()))
        finish()
    }

    companion object {
        fun start(context: Context) {
            val intent = android.content.Intent(context, CalculatorActivity::class.java)
            context.startActivity(intent)
        }
    }
}
