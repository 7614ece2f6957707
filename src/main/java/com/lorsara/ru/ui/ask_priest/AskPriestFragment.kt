/*
 * Collects a name, an email and a question, checks each field as the user types and again on send,
 * and passes the three strings to the view model only when all of them pass. The three validators
 * show or clear the error on their input layout and return whether the value is acceptable, so the
 * text watchers and the send button share them. Once the view model reports a successful result,
 * the screen navigates to the feedback success destination.
 */
package com.lorsara.ru.ui.ask_priest

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.TypefaceSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.lorsara.ru.R
import com.lorsara.ru.databinding.FragmentAskPriestBinding
import com.lorsara.ru.ui.BaseFragment

class AskPriestFragment : BaseFragment() {

    private var _binding: FragmentAskPriestBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var viewModel : AskPriestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = provideViewModel(AskPriestViewModel::class.java)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAskPriestBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each watcher re-runs its validator after every edit, so an error appears as soon as a
        // field is emptied and disappears once its value becomes valid.
        binding.message.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(text: Editable?) {
                validateMessage(text.toString())
            }
        })

        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(text: Editable?) {
                validateName(text.toString())
            }
        })

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(text: Editable?) {
                validateEmail(text.toString())
            }
        })

        binding.send.setOnClickListener {
            val name = binding.name.text.toString()
            val email = binding.email.text.toString()
            val message = binding.message.text.toString()

            // All three validators run on their own lines rather than inside one && chain, so
            // every invalid field shows its error at once instead of checking stopping at the
            // first failure.
            val validEmail = validateEmail(email)
            val validName = validateName(name)
            val validMessage = validateMessage(message)

            if(validEmail && validName && validMessage) {
                viewModel.askPriest(name, email, message)
            }
        }

        // Navigation happens only for a result whose success flag is true; any other result leaves
        // the form on screen.
        viewModel.feedbackResultEvent.observe(viewLifecycleOwner) {
            if (it.peekContent().success){
                findNavController().navigate(R.id.navigation_feedback_success)
            }
        }
    }

    private fun validateMessage(message : String) : Boolean {
        // Only emptiness is checked, so a message made only of spaces passes.
        if (message.isNotEmpty()) {
            binding.messageLayout.error = null
            return true
        } else {
            binding.messageLayout.error = spannedErrorMessage(R.string.enter_question_hint)
            return false
        }
    }

    private fun validateName(name : String) : Boolean {
        if (name.isNotEmpty()) {
            binding.nameLayout.error = null
            return true
        } else {
            binding.nameLayout.error = spannedErrorMessage(R.string.enter_name_hint)
            return false
        }
    }

    private fun validateEmail(email : String) : Boolean {
        // An empty address gets the enter-email hint; a non-empty one that fails the platform
        // email pattern, such as text with no at sign, gets the email error instead.
        if (email.isNotEmpty()) {
            if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                binding.emailLayout.error = null
                return true
            } else {
                binding.emailLayout.error = spannedErrorMessage(R.string.email_error)
                return false
            }
        } else {
            binding.emailLayout.error = spannedErrorMessage(R.string.enter_email_hint)
            return false
        }
    }

    /**
     * Wraps the string resource in a span covering its whole length, from 0 to s.length, so the
     * error is drawn in the condensed light sans-serif family.
     */
    private fun spannedErrorMessage(errorRes: Int) : SpannableString {
        val s = SpannableString(getText(errorRes))
        s.setSpan(TypefaceSpan("sans-serif-condensed-light"), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any access through binding throws, because its getter asserts non-null.
        _binding = null
    }
}
