// Stand-in for Forge's mod loading: starts Mixin with the configs that MixinConfigs manifest entries name,
// passes every class loaded after that through Mixin, and constructs the @Mod class of each mods.toml id.
package net.minecraftforge.fml.loading;

import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.jar.Manifest;
import java.util.regex.*;
import java.util.stream.Stream;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class StandInLoader {

	/** The constructed mods, by mod id. */
	public static final Map<String, Object> MODS = new LinkedHashMap<>();

	/** The launcher's own libraries, which Forge keeps out of the transformed classes. */
	private static final List<String> LAUNCHER_LIBRARIES = List.of("org/objectweb/asm/", "org/spongepowered/", "com/google/");

	private static boolean booted;

	public static void main(String[] args) throws Exception {
		boot();
	}

	public static synchronized void boot() throws Exception {
		if (booted) return;
		booted = true;
		MixinBootstrap.init();
		ClassLoader loader = ClassLoader.getSystemClassLoader();
		for (URL url : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
			String configs = new Manifest(url.openStream()).getMainAttributes().getValue("MixinConfigs");
			if (configs != null)
				for (String config : configs.split(",")) Mixins.addConfiguration(config.trim());
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
		ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (classLoader == null || name == null || LAUNCHER_LIBRARIES.stream().anyMatch(name::startsWith)) return null;
				return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			}
		});
		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) constructMods(url);
	}

	/** Constructs the @Mod class of each mod id in the mod file that holds this mods.toml. */
	private static void constructMods(URL modsToml) throws Exception {
		URI uri = modsToml.toURI();
		Path root = uri.getScheme().equals("jar")
				? FileSystems.newFileSystem(uri, Map.of()).getPath("/")
				: Path.of(uri).getParent().getParent();
		Map<Object, String> modClasses = new HashMap<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				ClassNode node = new ClassNode();
				new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
				for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations)
					if (annotation.desc.equals("Lnet/minecraftforge/fml/common/Mod;"))
						modClasses.put(annotation.values.get(1), node.name.replace('/', '.'));
			}
		}
		// Finds mod ids with a regular expression, unlike Forge, which parses mods.toml as TOML.
		Matcher modIds = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(modsToml.openStream().readAllBytes()));
		while (modIds.find())
			MODS.put(modIds.group(1), Class.forName(modClasses.get(modIds.group(1))).getConstructor().newInstance());
	}
}
