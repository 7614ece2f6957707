package com.lorsara.ru.utils.logging
