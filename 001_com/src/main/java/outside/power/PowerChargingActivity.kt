package outside.power

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.databinding.FrameOnlyBinding
import com.tornenex.server.ctsbrush.R

/**
 * Hosts the charging screen in the state that "extra_state" names; a new intent (the next
 * charger broadcast) replaces it with the new state.
 */
class PowerChargingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<FrameOnlyBinding>(this, R.layout.panshi_qx_activity_charging)
        showState(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        showState(intent)
    }

    private fun showState(intent: Intent) {
        val fragment = PowerChargingFragment.newInstance(null)
        fragment.requireArguments().putString("extra_state", intent.getStringExtra("extra_state") ?: PowerChargingFragment.STATE_CHARGING)
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss()
    }
}
