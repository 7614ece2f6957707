/*
 * Supplies the Gson from ParserModule.provideGson: get calls the static provideGson, which invokes
 * the module and throws a NullPointerException on a null result. No Gson is cached here, so each
 * get calls the module again.
 */
package com.lorsara.ru.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParserModule_ProvideGsonFactory implements Factory<Gson> {
  private final ParserModule module;

  public ParserModule_ProvideGsonFactory(ParserModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ParserModule_ProvideGsonFactory create(ParserModule module) {
    return new ParserModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ParserModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
