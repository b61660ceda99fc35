package com.ObsaTec.mathchallenge.n

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.ads.MobileAds

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Antes de qualquer coisa, instalamos o Splash Screen
        installSplashScreen()

        super.onCreate(savedInstanceState)

        // Inicializa o SDK do AdMob
        MobileAds.initialize(this) {}

        // Lógica do Apelido
        val sharedPref = getSharedPreferences("GAME_DATA", Context.MODE_PRIVATE)
        val nicknameSalvo = sharedPref.getString("USER_NICKNAME", null)
        val intent: Intent

        // An empty stored nickname is treated the same as a missing one.
        if (nicknameSalvo.isNullOrEmpty()) {
            // Se NÃO HÁ apelido salvo, vá para a Tela de Cadastro
            intent = Intent(this, NicknameActivity::class.java)
        } else {
            // Se HÁ apelido salvo, vá para a MainActivity
            intent = Intent(this, MainActivity::class.java)
        }

        // Finishing right after starting the next screen removes the splash from the back stack.
        startActivity(intent)

        // Fecha a SplashActivity para que o usuário não possa voltar a ela
        finish()
    }
}
