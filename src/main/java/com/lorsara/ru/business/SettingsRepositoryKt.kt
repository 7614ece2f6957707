package com.lorsara.ru.business
